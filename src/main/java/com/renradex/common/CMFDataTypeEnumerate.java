/*
 * Models an enumeration type: a list of CMFEnumElement fields plus an underlying value width
 * carried in the Values attribute. Static helpers convert between the Values names and
 * eEnumerationType, sending any unknown name to the default. Parsing reads the attribute, then the
 * FieldList children, and registers the type with its document once the base parse succeeds;
 * createElement writes the attribute and a FieldList of the fields' nodes. When the base clone
 * yields nothing, clone creates, copies into and registers a new type in the target document,
 * whereas makeCopyForTarget rebuilds each field by hand.
 */
package com.renradex.common;

import com.renradex.CMFAbstractDocument;
import com.renradex.IMFElement;
import com.renradex.IMFElementContainer;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class CMFDataTypeEnumerate extends CMFAbstractDataTypeElementContainer 
{
    
    @Override
    public final boolean shouldBeGenerated() 
    {
        return true;
    }

    /**
     * The enumeration value type.
     * 
     */
    public static enum eEnumerationType
    {
        EnumTypeDefault,    // default
        EnumTypeInt8,       // sbyte
        EnumTypeUInt8,      // byte, unsigned
        EnumTypeInt16,      // short
        EnumTypeUInt16,     // short, unsigned
        EnumTypeInt32,      // int
        EnumTypeUInt32,     // int, unsigned
        EnumTypeInt64,      // long
        EnumTypeUInt64,     // long, unsigned
    }

    /** Enumeration's element value type name "Int8" */
    private static final String NameInt8    = "Int8"; //$NON-NLS-1$
    /** Enumeration's element value type name "UInt8" */
    private static final String NameUInt8   = "UInt8"; //$NON-NLS-1$
    /** Enumeration's element value type name "Int16" */
    private static final String NameInt16   = "Int16"; //$NON-NLS-1$
    /** Enumeration's element value type name "UInt16" */
    private static final String NameUInt16  = "UInt16"; //$NON-NLS-1$
    /** Enumeration's element value type name "Int32" */
    private static final String NameInt32   = "Int32"; //$NON-NLS-1$
    /** Enumeration's element value type name "UInt32" */
    private static final String NameUInt32  = "UInt32"; //$NON-NLS-1$
    /** Enumeration's element value type name "Int64" */
    private static final String NameInt64   = "Int64"; //$NON-NLS-1$
    /** Enumeration's element value type name "UInt64" */
    private static final String NameUInt64  = "UInt64"; //$NON-NLS-1$
    /** Enumeration's default element value type name "default" */
    private static final String NameDefault = "default"; //$NON-NLS-1$

    /**
     * Starts as EnumTypeDefault in the constructor and is replaced from the Values attribute when
     * parsing.
     */
    private eEnumerationType mValueType;

    /**
     * Returns the list of enumeration element values.
     * 
     * @return The enumeration of element's value list.
     */
    public static final String[] listEnumType()
    {
        // A new array on each call, holding exactly the names that getEnumTypeValue recognises,
        // with default first.
        return new String[] {
                NameDefault,
                NameInt8,
                NameUInt8,
                NameInt16,
                NameUInt16,
                NameInt32,
                NameUInt32,
                NameInt64,
                NameUInt64,
        };
    }
    
    /**
     * Returns the enumeration element value type.
     * 
     * @param type Type name string.
     * @return Enumeration type.
     */
    public static eEnumerationType getEnumTypeValue(String type)
    {
        // Matching is exact and case-sensitive: "int32" or an empty string fall to
        // EnumTypeDefault, and a null type throws NullPointerException from the String switch.
        switch ( type )
        {
        case NameInt8:
            return eEnumerationType.EnumTypeInt8;
        case NameUInt8:
            return eEnumerationType.EnumTypeUInt8;
        case NameInt16:
            return eEnumerationType.EnumTypeInt16;
        case NameUInt16:
            return eEnumerationType.EnumTypeUInt16;
        case NameInt32:
            return eEnumerationType.EnumTypeInt32;
        case NameUInt32:
            return eEnumerationType.EnumTypeUInt32;
        case NameInt64:
            return eEnumerationType.EnumTypeInt64;
        case NameUInt64:
            return eEnumerationType.EnumTypeUInt64;
        case NameDefault:
        default:
            return eEnumerationType.EnumTypeDefault;
        }
    }
    
    /**
     * Returns the enumeration element value type name.
     * 
     * @param type Enumeration value type.
     * @return Name of the enumeration element value type.
     */
    public static String getEnumTypeValueName(eEnumerationType type)
    {
        // Inverse of getEnumTypeValue: for each listed name n,
        // getEnumTypeValueName(getEnumTypeValue(n)) gives n back.
        switch ( type )
        {
        case EnumTypeInt8:
            return NameInt8;
        case EnumTypeUInt8:
            return NameUInt8;
        case EnumTypeInt16:
            return NameInt16;
        case EnumTypeUInt16:
            return NameUInt16;
        case EnumTypeInt32:
            return NameInt32;
        case EnumTypeUInt32:
            return NameUInt32;
        case EnumTypeInt64:
            return NameInt64;
        case EnumTypeUInt64:
            return NameUInt64;
        case EnumTypeDefault:
        default:
          return NameDefault;
        }
    }

    public CMFDataTypeEnumerate(CMFAbstractDataDocument document, boolean setDefaults) 
    {
        super(document);
        if ( setDefaults )
        {
            setName( getGeneratedName(getDataType()) );
            setId( mDocument.getUniqueId() );
        }

        // Set after the defaults branch, so every new enumeration starts with the default width
        // regardless of setDefaults.
        mValueType        = eEnumerationType.EnumTypeDefault;
    }

    @Override
    public IMFElement clone(CMFAbstractDocument document) 
    {
        // A null from the base clone means a new enumeration must be created, copied and
        // registered in the target document.
        CMFAbstractDataType result = (CMFAbstractDataType) super.clone(document);
        if ( result == null && document instanceof CMFAbstractDataDocument )
        {
            result = new CMFDataTypeEnumerate((CMFAbstractDataDocument)document, true);
            // The cast selects the copy of enumerations, which takes the fields and value type.
            ((CMFDataTypeEnumerate)result).copy(this);
            
            ((CMFAbstractDataDocument)document).registerDataType(result);
        }
        
        return result;
    }

    public void copy(CMFDataTypeEnumerate source)
    {
        // The cast routes to the base container copy rather than back into this overload; source
        // must not be null, since its value type is read directly.
        super.copy((IMFElementContainer)source);
        mValueType = source.mValueType;
    }
    
    @Override
    public final eDataType getDataType() 
    {
        return eDataType.DataTypeEnumerate;
    }

    @Override
    protected CMFAbstractParam newFieldElement() 
    {
        // New fields are bound to this enumeration and its document, with defaults set.
        return new CMFEnumElement(mDocument, this, true);
    }

    @Override
    public boolean parseElement(Node elemNode) 
    {
        // Registration follows a successful base parse, yet the return value is isValid, so the
        // two outcomes are independent.
        if ( super.parseElement(elemNode) )
        {
            mDocument.registerDataType(this);
        }
                
        return isValid();
    }

    @Override
    protected boolean parseElementAttributes(Node elemNode) 
    {
        if ( !super.parseElementAttributes(elemNode) )
            return false;
        
        Node    attrValues = elemNode.getAttributes().getNamedItem("Values"); //$NON-NLS-1$
        // A missing Values attribute becomes an empty string, which maps to EnumTypeDefault.
        mValueType = getEnumTypeValue( attrValues != null ? attrValues.getNodeValue() : ""); //$NON-NLS-1$
        
        return true;
    }

    @Override
    protected void parseChildNode(Node childNode, String nodeName) 
    {
        // Only the FieldList child is read here; other child names are ignored.
        if ( "FieldList".equalsIgnoreCase(nodeName) )
        {
            NodeList    fieldList   = childNode.getChildNodes();
            for ( int j = 0; j < fieldList.getLength(); ++j )
            {
                Node    fieldNode   = fieldList.item(j);
                // Text, comment and other non-element nodes between fields are skipped.
                if ( fieldNode != null && fieldNode.getNodeType() == Node.ELEMENT_NODE )
                {
                    CMFEnumElement field = new CMFEnumElement(mDocument, this, false);
                    // A field that fails to parse is dropped, so a FieldList of three elements
                    // with one bad entry leaves two fields; kept fields get this type as parent.
                    if ( field.parseElement(fieldNode) )
                    {
                        field.setParent(this);
                        mFieldList.add(field);
                    }
                }
            }
        }
    }

    @Override
    protected boolean createElementAttributes(Document doc, Element element) 
    {
        if ( !super.createElementAttributes(doc, element) )
            return false;
        
        // The attribute is written even for the default width, as the name "default", which
        // getEnumTypeValue maps back to EnumTypeDefault.
        element.setAttribute("Values", getEnumTypeValueName(mValueType)); //$NON-NLS-1$
        return true;
    }

    @Override
    public Element createElement(Document doc) 
    {
        Element result = super.createElement(doc);
        if ( result == null )
            return null;
        
        // FieldList is appended even when empty, and fields whose createElement returns null are
        // left out.
        Element fieldList = doc.createElement("FieldList"); //$NON-NLS-1$
        for ( CMFAbstractParam field : mFieldList )
        {
            Element elem = field.createElement(doc);
            if ( elem != null )
            {
                fieldList.appendChild(elem);
            }
        }
        
        result.appendChild(fieldList);
        return result;
    }

    @Override
    public IMFElement createElement() 
    {
        return super.createElement();
    }

    @Override
    protected CMFAbstractDataTypeCustom makeCopyForTarget(CMFAbstractDataDocument docTarget) 
    {
        CMFDataTypeEnumerate result = null;
        if ( docTarget != null )
        {
            // The copy is built in the target document with fresh defaults, then takes name,
            // description, deprecation and value width from this type.
            result = new CMFDataTypeEnumerate(docTarget, true);
            result.setName(getName());
            result.setDescription(getDescription());
            result.markDeprecated(isDeprecated(), getDeprecatedHint());
            result.mValueType = mValueType;
            
            ArrayList<?>    localFields = getElementList();
            
            // Each field is rebuilt through result.newFieldElement so it belongs to the target
            // document and the new enumeration; every field must be a CMFEnumElement, since each
            // is cast.
            for ( int i = 0; i < localFields.size(); ++i)
            {
                CMFEnumElement  localElem = (CMFEnumElement)localFields.get(i);
                CMFEnumElement  newElem = (CMFEnumElement)result.newFieldElement();
                
                newElem.setName(localElem.getName());
                newElem.setDescription(localElem.getDescription());
                newElem.markDeprecated(localElem.isDeprecated(), localElem.getDeprecatedHint());
                newElem.setHasValue(localElem.hasValue());
                newElem.setValue(localElem.getValue());
                
                result.addElement(newElem);
            }
        }
        
        return result;
    }

}
