/*
 * Parses an XML string into a DOM with the JDK's DocumentBuilderFactory and wraps its document
 * element in an XmlElement, which getRoot then hands out. parse must run before getRoot, which
 * gives null until then; parser-setup and syntax errors both arrive as IOException.
 */
package app.xml;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * An XML document read from text with the JDK's parser.
 */
public class ImportedModel
{
    /**
     * Null until parse succeeds; a failed parse throws before the assignment, so an earlier root
     * stays in place.
     */
    private XmlElement _root;

    /**
     * Reads the text and returns this model, whose root is then the document element.
     */
    public ImportedModel parse(String xml) throws IOException
    {
        try
        {
            // newInstance gives a fresh factory on each call, so the features set below affect
            // only this parse.
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // No DTD or external entity is fetched while reading.
            factory.setFeature( XMLConstants.FEATURE_SECURE_PROCESSING, true);
            factory.setFeature( "http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            _root = new XmlElement( factory.newDocumentBuilder()
                                        .parse( new InputSource( new StringReader( xml)))
                                        .getDocumentElement());
            return this;
        }
        catch ( ParserConfigurationException | SAXException ex)
        {
            // Parser-setup and malformed-input failures come out as one checked type, with the
            // original exception as the cause.
            throw new IOException( ex);
        }
    }

    public XmlElement getRoot()
    {
        return _root;
    }
}
