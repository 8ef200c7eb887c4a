/*
 * Supplies nickname data for validation from a held element and its context: the nicknames of the
 * elements the context returns, the held element's own nickname, and its repository's data model.
 */
package app.account.validation;

import java.util.Iterator;
import app.model.ElementContext;
import app.model.ElementHandle;
import diagram.data.DataModel;

class NicknameSource implements NicknameProvider {
    private ElementHandle element;
    private ElementContext context;
    
    NicknameSource(ElementHandle element, ElementContext context) {
        this.element  = element;
        this.context  = context;
    }
    
    @Override
    public String[] getNicknames() {
        // Stays null, not an empty array, when the context gives no collection or the collection
        // counts zero elements, so callers must check for null.
        String[] nicknames = null;
        
        MetaModelElementCollection elements = context.getElements(false);
        
        if (elements != null) {
            int count = elements.metaModelElementCount();
            
            if (count > 0) {
                // Sized from the reported count, and each iterated element fills the next slot in
                // iteration order.
                nicknames    = new String[count];
                int index = 0;
                Iterator iterator = elements.metaModelElementIterator();
                
                while (iterator.hasNext()) {
                    ModelElement modelElement = (ModelElement) iterator.next();
                    nicknames[index++]  = modelElement.getNickname();
                }
            }
        }
        
        return nicknames;
    }
    
    @Override
    public String getElementNickname() {
        return ((ModelElement) element).getNickname();
    }
    
    @Override
    public DataModel getRepository() {
        // A missing repository makes this return null rather than a data model.
        SkinParams repository = ((ModelElement) element).getModelRepository();
        return repository != null ? repository.getDataModel() : null;
    }
}
