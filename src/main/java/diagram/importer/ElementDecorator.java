package diagram.importer;

/**
 * Hooks to reset and to wrap or replace an ElementBuilder.
 */
public interface ElementDecorator
{
	void reset();

	ElementBuilder decorate(ElementBuilder builder);
}
