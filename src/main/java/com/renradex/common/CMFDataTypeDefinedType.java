/*
 * Describes a custom type built from a predefined container plus a value type and, for containers
 * with a key slot, a key type, stored as the XML children Container, BaseTypeValue and
 * BaseTypeKey. The container's hasKeyType and hasValueType flags gate the element types: setters
 * store null for a slot the container lacks, getters hide a stored type the container does not
 * use, and isValid demands a value slot and every slot the container declares. Parsing resolves
 * each child's text through the document's findDataType and registers the type with the document;
 * variantOutput renders the container name with its element types, or only the value type for the
 * New Type container.
 */
package com.renradex.common;

import com.renradex.CMFAbstractDocument;
import com.renradex.IMFElement;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class CMFDataTypeDefinedType extends CMFAbstractDataTypeCustom 
{
    private CMFDataTypeContainer  mContainer;
    private CMFAbstractDataType   mKeyType;
    private CMFAbstractDataType   mValueType;

    private CMFDataTypeDefinedType(CMFAbstractDataDocument document) 
    {
        super(document);
        ArrayList<CMFAbstractDataType> containers = document.getTypeList(eDataType.DataTypeContainer);
        ArrayList<CMFAbstractDataType> baseTypes  = document.getTypeList(eDataType.DataTypePrimitive);
        // Defaults come from the document: the first registered container type, and the first
        // primitive type for whichever of key and value that container declares; a null container
        // list leaves all three fields null.
        mContainer  = containers != null ? (CMFDataTypeContainer)containers.get(0) : null;
        mKeyType    = mContainer != null && mContainer.hasKeyType() ? baseTypes.get(0) : null;
        mValueType  = mContainer != null && mContainer.hasValueType() ? baseTypes.get(0) : null;
    }

    public CMFDataTypeDefinedType(CMFAbstractDataDocument document, boolean setDefaults) 
    {
        this(document);
        // Only with setDefaults does the type get a generated name and a fresh id from the
        // document.
        if ( setDefaults )
        {
            setName( getGeneratedName(getDataType()) );
            setId( mDocument.getUniqueId() );
        }
    }

    @Override
    public IMFElement clone(CMFAbstractDocument document) 
    {
        // The base clone is tried first; only when it returns null is a new type built in the
        // target document, filled by copy and registered there.
        CMFAbstractDataType result = (CMFAbstractDataType) super.clone(document);
        
        if ( result == null && document instanceof CMFAbstractDataDocument )
        {
            result = new CMFDataTypeDefinedType((CMFAbstractDataDocument)document, true);
            result.copy(this);
            
            ((CMFAbstractDataDocument)document).registerDataType(result);
        }
        
        return result;
    }

    @Override
    public void copy(IMFElement source) {
        if ( source == null || !( source instanceof CMFDataTypeDefinedType) || source == this )
            return;
        
        CMFDataTypeDefinedType src = (CMFDataTypeDefinedType)source;
        super.copy(src);
        // CMFDataTypeContainer.clone returns the same instance, so the copy shares the source's
        // container object.
        mContainer  = src.mContainer != null ? (CMFDataTypeContainer)src.mContainer.clone(mDocument) : null;
        // key and value types are null when the container does not use them
        mKeyType    = src.mKeyType != null ? (CMFAbstractDataType)src.mKeyType.clone(mDocument) : null;
        mValueType  = src.mValueType != null ? (CMFAbstractDataType)src.mValueType.clone(mDocument) : null;
        
    }

    /**
     * Sets the new container type of defined type.
     * 
     * @param newContainer The new container type for defined type.
     */
    public void setContainer(CMFDataTypeContainer newContainer)
    {
        // Stored key and value types are neither cleared nor rechecked here; the getters filter
        // them against the new container's flags.
        mContainer = newContainer;
    }

    /**
     * Returns the container type of defined type.
     * 
     * @return container type of defined type.
     */
    public CMFDataTypeContainer getContainer()
    {
        return mContainer;
    }
    
    
    /**
     * Returns key type of defined custom type.
     * 
     * @return data type of key if container has the type key.
     */
    public CMFAbstractDataType getKeyType()
    {
        return mContainer != null && mContainer.hasKeyType() ? mKeyType : null;
    }
    
    /**
     * Returns value type of defined custom type.
     * 
     * @return data type value.
     */
    public CMFAbstractDataType getValueType()
    {
        return mContainer != null && mContainer.hasValueType() ? mValueType : null;
    }
    
    
    /**
     * Sets the key type of defined type. 
     * The operator has effect only if the container has "key" type.
     * 
     * @param keyType data type of key.
     */
    public void setKeyType(CMFAbstractDataType keyType)
    {
        mKeyType = mContainer != null && mContainer.hasKeyType() ? keyType : null;
    }

    /**
     * Sets the value type of defined type. 
     * The operator has effect only if the container has "value" type.
     * 
     * @param valueType data type of value.
     */
    public void setValueType(CMFAbstractDataType valueType)
    {
        mValueType = mContainer != null && mContainer.hasValueType() ? valueType : null;
    }


    @Override
    public boolean isValid() 
    {
        boolean result = false;
        // A container without a value slot never gives a valid type. For example a container with
        // HasKey and HasValue both true needs both types set, while one with only HasValue needs
        // just the value type.
        if ( super.isValid() && mContainer != null && mContainer.hasValueType() ) 
        {
            if ( mContainer.hasKeyType() )
            {
                result = mKeyType != null && mValueType != null;
            }
            else
            {
                result = mValueType != null;
            }
        }
        
        return result;
    }

    @Override
    public boolean parseElement(Node elemNode) 
    {
        // Registration follows a successful base parse, while the result comes from isValid, so
        // the two outcomes can differ.
        if ( super.parseElement(elemNode) )
        {
            mDocument.registerDataType(this);
        }
                
        return isValid();
    }

    @Override
    protected void parseChildNode(Node childNode, String nodeName) 
    {
        if ( "Container".equalsIgnoreCase(nodeName))
        {
            // The child text is looked up as a type name; a name that resolves to a non-container
            // type leaves the container null.
            CMFAbstractDataType container = mDocument.findDataType(childNode.getTextContent());
            mContainer = container instanceof CMFDataTypeContainer ? (CMFDataTypeContainer)container : null;
        }
        else
        if ( "BaseTypeKey".equalsIgnoreCase(nodeName )) //$NON-NLS-1$
        {
            // setKeyType and setValueType check the container known at this point, so key and
            // value children are kept only if a Container child came first or the constructor's
            // default container has that slot.
            setKeyType( mDocument.findDataType(childNode.getTextContent()));
        }
        else
        if ( "BaseTypeValue".equalsIgnoreCase(nodeName) ) //$NON-NLS-1$
        {
            setValueType( mDocument.findDataType(childNode.getTextContent()));
        }
    }

    @Override
    public Element createElement(Document doc) 
    {
        // Precondition: a container and a value type must be present, since both are dereferenced
        // below without checks.
        Element result = super.createElement(doc);
        if ( result == null )
            return null;
        
        Element elemContainer = doc.createElement("Container"); //$NON-NLS-1$
        elemContainer.setTextContent(mContainer.getName());
        
        CMFAbstractDataType valueType = getValueType();
        Element elemValue = doc.createElement("BaseTypeValue"); //$NON-NLS-1$
        elemValue.setTextContent(valueType.toString());

        result.appendChild(elemContainer);
        result.appendChild(elemValue);
        
        // BaseTypeKey follows BaseTypeValue and is written only when the container exposes a key
        // slot.
        CMFAbstractDataType keyType = getKeyType();
        if ( keyType != null )
        {
            Element elemKey = doc.createElement("BaseTypeKey"); //$NON-NLS-1$
            elemKey.setTextContent(keyType.toString());
            result.appendChild(elemKey);
        }

        return result;
    }

    @Override
    public final boolean shouldBeGenerated() 
    {
        return true;
    }

    @Override
    public final eDataType getDataType() 
    {
        return eDataType.DataTypeDefined;
    }

    @Override
    public String variantOutput(eVariant variant) 
    {
        StringBuilder result = new StringBuilder(""); //$NON-NLS-1$
        if ( isValid() )
        {
            CMFAbstractDataType keyType   = getKeyType();
            CMFAbstractDataType valueType = getValueType();
            
            // With K and V as the key and value types' own variantOutput, a HashMap container
            // prints "HashMap< K, V >", a keyless Array prints "Array< V >", and the New Type
            // container prints only V; an invalid type prints an empty string.
            if ( !mContainer.isNewType() )
            {
                result.append(mContainer.getName()).append("< ") //$NON-NLS-1$
                    .append(keyType != null ? keyType.variantOutput(variant) : "") //$NON-NLS-1$
                    .append( keyType != null ? ", " : "" ) //$NON-NLS-1$ //$NON-NLS-2$
                    .append(valueType.variantOutput(variant)).append(" >"); //$NON-NLS-1$
            }
            else
            {
                result.append( valueType.variantOutput(variant));
            }
        }
                
        return result.toString();
    }

    @Override
    protected CMFAbstractDataTypeCustom makeCopyForTarget(CMFAbstractDataDocument docTarget) 
    {
        // Only name, description and deprecation carry over; container, key and value come from
        // the target document's defaults in the constructor, and a null target yields null.
        CMFDataTypeDefinedType result = null;
        if ( docTarget != null )
        {
            result = new CMFDataTypeDefinedType(docTarget, true);
            result.setName(getName());
            result.setDescription(getDescription());
            result.markDeprecated(isDeprecated(), getDeprecatedHint());
        }
        
        return result;
    }

}
