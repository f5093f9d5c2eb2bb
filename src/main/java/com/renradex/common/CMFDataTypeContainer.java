package com.renradex.common;

import com.renradex.CMFAbstractDocument;
import com.renradex.IMFElement;

import org.w3c.dom.Node;

/**
 * Predefined container type.
 * Contains list of predefined container types:
 * <ul>
 * <li><b>Array</b>: array of constant list of data members of specific types.</li>
 * <li><b>LinkedList</b>: two linked data members of specific type.</li>
 * <li><b>HashMap</b>: Key value mapping, associative array of data members of specific types.</li>
 * <li><b>Pair</b>: the pair of data members of specific types.</li>
 * <li><b>New Type</b>: the reference type to extend.</li>
 * </ul> 
 *
 */
public class CMFDataTypeContainer extends CMFAbstractPredefinedType 
{
    private static final String NameArray       = "Array"; //$NON-NLS-1$
    private static final String NameLinkedList  = "LinkedList"; //$NON-NLS-1$
    private static final String NameHashMap     = "HashMap"; //$NON-NLS-1$
    private static final String NamePair        = "Pair"; //$NON-NLS-1$
    private static final String NameTypedef     = "New Type"; //$NON-NLS-1$

    public static enum eContainerType
    {
        ContainerUnknown,
        ContainerArray,
        ContainerLinkedList,
        ContaienrHashMap,
        ContainerPair,
        ContainerNewType,
    };

    private boolean     mHasTypeKey     = false;
    private boolean     mHasTypeValue   = false;
    private eContainerType mContainerType;

    
    /**
     * Exact, case-sensitive match against the container names; note "New Type" contains a space.
     * An empty or unknown name gives ContainerUnknown. The argument must not be null.
     */
    public static eContainerType getContainerType(CMFDataTypeContainer container)
    {
        String name = container.getName();
        if ( name.isEmpty())
        {
            return eContainerType.ContainerUnknown;
        }
        
        if ( NameArray.equals(name) )
        {
            return eContainerType.ContainerArray;
        }
        else 
        if ( NameLinkedList.equals(name) )
        {
            return eContainerType.ContainerLinkedList;
        }
        else 
        if ( NameHashMap.equals(name) )
        {
            return eContainerType.ContaienrHashMap;
        }
        else 
        if ( NamePair.equals(name) )
        {
            return eContainerType.ContainerPair;
        }
        else 
        if ( NameTypedef.equals(name) )
        {
            return eContainerType.ContainerNewType;
        }
        else 
        {
            return eContainerType.ContainerUnknown;
        }
    }

    public CMFDataTypeContainer()
    {
        // mHasTypeValue keeps its field initializer value, false.
        mHasTypeKey       = false;
        mContainerType    = eContainerType.ContainerUnknown;
    }
    
    /**
     * Returns flag whether current predefined type is container and has key type for data members.
     * <ul>
     * <li><code>False</code>: means that container has one data member type.</li>
     * <li><code>True</code>: means that container has key and value data member types.<li>
     * <ul>
     * 
     * @return true data type is container and has key data member type.
     */
    public boolean hasKeyType()
    {
        return mHasTypeKey;
    }
    
    /**
     * Returns flag whether current predefined type is container and has value type for data members.
     * <ul>
     * <li><code>False</code>: means that container has one data member type.</li>
     * <li><code>True</code>: means that container has key and value data member types.<li>
     * <ul>
     * @return true data type is container and has value data member type.
     */
    public boolean hasValueType()
    {
        return mHasTypeValue;
    }

    /**
     * Returns flag whether current container type is Typedef or not.
     * 
     * @return true container type is Typedef.
     */
    public boolean isNewType()
    {
        if ( getContainerType() == eContainerType.ContainerNewType )
        {
            return true;
        }
        else 
        {
            return false;
        }
    }
    
    /**
     * Returns container types for data members.
     * 
     * @return container type.
     */
    public eContainerType getContainerType()
    {
        // The type is detected on first request and cached; while it stays unknown each call
        // retries, but once known a later rename is not picked up.
        if ( mContainerType == eContainerType.ContainerUnknown )
        {
            detectType();
        }
            
        return mContainerType;
    }
    
    /**
     * Enables container types.
     * 
     * @param hasKey TRUE if container has key type.
     * @param hasValue TRUE if container has value type.
     */
    public void enableContainerTypes(boolean hasKey, boolean hasValue)
    {
        // Changing the flags does not touch the detected container type.
        mHasTypeKey   = hasKey;
        mHasTypeValue = hasValue;
    }
    
    @Override
    public final boolean parseElement(Node elemNode) 
    {
        boolean result = false;
        // A missing attribute counts as false; Boolean.valueOf gives true only for "true" in any
        // case, anything else false.
        Node attrHasKey = elemNode != null ? elemNode.getAttributes().getNamedItem("HasKey") : null; //$NON-NLS-1$
        Node attrHasValue = elemNode != null ? elemNode.getAttributes().getNamedItem("HasValue") : null; //$NON-NLS-1$
        mHasTypeKey = attrHasKey != null ? Boolean.valueOf(attrHasKey.getNodeValue()).booleanValue() : false;
        mHasTypeValue = attrHasValue != null ? Boolean.valueOf(attrHasValue.getNodeValue()).booleanValue() : false;
        // A container with neither key nor value type is rejected before the base parse, so its
        // name is never read and the result is false.
        if ( mHasTypeValue || mHasTypeKey ) 
        {
            if ( super.parseElement(elemNode) )
            {
                result = true;
                // Detection runs after the base parse so the name read from the XML is used.
                detectType();
            }
        }
        
        return result;
    }
    
    @Override
    public boolean isValid() 
    {
        // Needs a name and at least one of key or value type; the name is not checked against the
        // known container names.
        if ( !getName().isEmpty() && (mHasTypeValue || mHasTypeKey) )
        {
            return true;
        }
        else
        {
            return false;
        }
        
        
    }

    @Override
    public eDataType getDataType() {
        return eDataType.DataTypeContainer;
    }

    @Override
    public IMFElement clone(CMFAbstractDocument document) {
        // Predefined containers are shared, so clone returns this same instance.
        return this;
    }

    @Override
    public void copy(IMFElement source) {
        // nothing to do
    }

    /**
     * Detects type.
     *
     */
    private final void detectType()
    {
        mContainerType = getContainerType(this);
    }
}
