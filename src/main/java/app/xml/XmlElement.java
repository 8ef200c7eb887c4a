/*
 * Wraps one DOM node and reads its name, attributes, text and children, making a new wrapper for
 * every child it returns and caching none. Attribute reads treat a non-element node as having no
 * attributes, while findElement needs an element node.
 */
package app.xml;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * One node of a parsed XML document: an element, or the text inside one.
 */
public class XmlElement
{
    private final Node _node;

    public XmlElement(Node node)
    {
        _node = node;
    }

    public String getTagName()
    {
        return _node.getNodeName();
    }

    public boolean hasAttribute(String name)
    {
        return _node instanceof Element && ((Element) _node).hasAttribute( name);
    }

    /**
     * An absent attribute gives the empty string, as the DOM does.
     */
    public String getAttribute(String name)
    {
        return _node instanceof Element ? ((Element) _node).getAttribute( name) : "";
    }

    /**
     * An absent attribute throws NumberFormatException.
     */
    public float getFloat(String name)
    {
        // Float.parseFloat ignores surrounding whitespace, so width=" 2.5 " gives 2.5f.
        return Float.parseFloat( getAttribute( name));
    }

    /**
     * The child node at index, text nodes included: getChild( 0) of a text element holds its
     * characters.
     */
    public XmlElement getChild(int index)
    {
        // DOM item gives null for an index at or past the child count; the wrapper then holds null
        // and fails with NullPointerException on first use.
        return new XmlElement( _node.getChildNodes().item( index));
    }

    public String getText()
    {
        // getTextContent joins the text of all descendants, so an element with child elements also
        // returns their text.
        return _node.getTextContent();
    }

    /**
     * The child elements only; the text between them is left out.
     */
    public Iterator<XmlElement> children()
    {
        List<XmlElement> elements = new ArrayList<>();
        NodeList nodes = _node.getChildNodes();
        for ( int i = 0; i < nodes.getLength(); i++)
        {
            if ( nodes.item( i) instanceof Element)
            {
                elements.add( new XmlElement( nodes.item( i)));
            }
        }
        return elements.iterator();
    }

    /**
     * The element with the tag at index among this element's descendants in document order, or
     * null when there are fewer.
     */
    public XmlElement findElement(String tag, int index)
    {
        // Casts without checking, so a text node, such as one from getChild, throws
        // ClassCastException; index 0 is the first match, and the DOM tag "*" matches every
        // descendant element.
        Node found = ((Element) _node).getElementsByTagName( tag).item( index);
        return found == null ? null : new XmlElement( found);
    }
}
