package com.renradex.common;

import com.renradex.CMFAbstractDocument;
import com.renradex.IMFElement;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Implementation of data element {@linkplain CMFConstantElement}, which is the reference to predefined constant data.
 *
 */
public class CMFConstantElement extends CMFAbstractParam
{
    /**
     * Constructor to create Predefined constant element.
     * 
     * @param document		The document element
     * @param setDefaults   The flag, which if set to 'true', sets default data, otherwise leaves empty.
     */
	public CMFConstantElement(CMFAbstractDataDocument document, boolean setDefaults) {
		super(document);
		
		if ( setDefaults )
		    setDefaults();
	}

	@Override
	public boolean hasValue() {
		// A constant always reports a value. setHasValue is ignored, so this cannot be cleared.
		return true;
	}

	@Override
	public void setHasValue(boolean hasDefault) {
		/* ignore */
	}

    @Override
    protected boolean checkNode(Node elemNode) 
    {
        String nodeName = elemNode != null ? elemNode.getNodeName() : "";
        return "Constant".equalsIgnoreCase(nodeName);
    }

    @Override
    protected Element createNode(Document doc) 
    {
        // An invalid constant produces no node.
        return doc != null && isValid() ? doc.createElement("Constant") : null;
    }

    /**
     * Constants never carry a default value.
     */
    @Override
    protected boolean canHaveDefaultValue() {
        return false;
    }

	@Override
	public eParamType getParameterType() {
		return eParamType.PredefinedConstant;
	}

	@Override
	public void copy(IMFElement source) {
		super.copy(source);
	}

	@Override
	public IMFElement clone(CMFAbstractDocument document) {
		CMFConstantElement result = null;
		// Returns null for any document that is not a CMFAbstractDataDocument.
		if ( document instanceof CMFAbstractDataDocument )
		{
			// Defaults are set first, then replaced by the copied data.
			result = new CMFConstantElement((CMFAbstractDataDocument)document, true);
			result.copy(this);
		}
		return result;
	}
}
