package com.renradex.common;

import com.renradex.IMFChildElement;
import com.renradex.IMFConstants;
import com.renradex.IMFElement;
import com.renradex.IMFElementContainer;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Abstract generic class of parameters, which could be structure field, class attribute, enumeration element, 
 * function parameter or predefined constant. 
 * Every parameter has Name, ID, optional Description and Data Type.
 */
public abstract class CMFAbstractParam implements IMFElement, IMFChildElement {

    /**
     * Passes parameter type and returns string that represents the type. 
     * @param paramType Type of parameter
     * @return String that represents the parameter type or empty string if type is unknown
     */
    public static final String getParamTypeString(eParamType paramType) {
        switch (paramType) {
        case StructureField:
            return "Field";
        case EnumerationField:
            return "EnumId";
        case FunctionParameter:
            return "Parameter";
        case AttributeParameter:
            return "Attribute";
        case PredefinedConstant:
            return "Constant";
        default:
            return "";
        }
    }
    
    /**
    * Gets parameter type by string and returns parameter type.
    * @param paramType   String that represent parameter type
    * @return Parameter type or ParameterUnknown if string does not match any type
    */
    public static final eParamType getParamTypeValue(String paramType) {
        // Matching ignores case and reverses getParamTypeString. A null string falls through to
        // ParameterUnknown.
        if ("Field".equalsIgnoreCase(paramType)) {
            return eParamType.StructureField;
        } else if ("EnumId".equalsIgnoreCase(paramType)) {
            return eParamType.EnumerationField;
        } else if ("Parameter".equalsIgnoreCase(paramType)) {
            return eParamType.FunctionParameter;
        } else if ("Attribute".equalsIgnoreCase(paramType)) {
            return eParamType.AttributeParameter;
        } else if ("Constant".equalsIgnoreCase(paramType)) {
            return eParamType.PredefinedConstant;
        } else {
            return eParamType.ParameterUnknown;
        }
    }
    
    /**
     * List all parameter types in String array.
     * @return String array of parameter types
     */
    public static final String[] listParamType() {
        // The array is indexed like eParamType.values(). Index 0 is ParameterUnknown and holds "".
        eParamType[] types = eParamType.values();
        String[] list = new String[types.length];
        for (int i = 0; i < types.length; i++) {
            list[i] = getParamTypeString(types[i]);
        }
        return list;
    }
    
    public static String generateParameterName(eParamType paramType) {
        return "New" + getParamTypeString(paramType);
    }

    /**
     * Returns the kind of value, which can be hold by the given data type.
     */
    private static eValueType getValueType(CMFAbstractDataType dataType) {
        // A null type, and any basic type other than a string, count as ValueUnknown.
        eValueType result = eValueType.ValueUnknown;
        if (dataType != null) {
            switch (dataType.getDataType()) {
            case DataTypePrimitive:
                switch (CMFDataTypePrimitive.getPrimitiveType((CMFDataTypePrimitive)dataType)) {
                case BooleanType:
                    result = eValueType.ValueBoolean;
                    break;
                case ByteType:
                case ShortType:
                case IntegerType:
                case LongType:
                    result = eValueType.ValueInteger;
                    break;
                case FloatType:
                case DoubleType:
                    result = eValueType.ValueFloat;
                    break;
                default:
                    result = eValueType.ValueUnknown;
                    break;
                }
                break;
                
            case DataTypeBasic:
                switch (CMFDataTypeBasic.getBasicType((CMFDataTypeBasic)dataType)) {
                case BasicString:
                    result = eValueType.ValueString;
                    break;
                default:
                    result = eValueType.ValueUnknown;
                    break;
                }
                break;
                
            case DataTypeEnumerate:
                result = eValueType.ValueEnum;
                break;
                
            default:
                result = eValueType.ValueUnknown;
                break;
            }
        }
        return result;
    }

    /** Document that owns the parameter */
    protected final CMFAbstractDataDocument mDocument;
    /** Element identifier */
    protected int                           mElemId;
    /** Name of parameter */
    protected String                        mName;
    /** Optional Description of parameter */
    protected String                        mDescription;
    /** Data type of parameter */
    protected CMFAbstractDataType           mDataType;
    /** Parent of the parameter */
    protected IMFElementContainer   mParent;
    /** Is the parameter deprecated */
    protected boolean                       mIsDeprecated;
    /** Deprecating hint of the parameter */
    protected String                        mDeprecateHint;
    /** Value of parameter */
    protected String                        mValue;
    
    /**
     * Creates an object, initializes references and fields.
     */
    public CMFAbstractParam(CMFAbstractDataDocument owner) {
        mDocument       = owner;
        mElemId         = IMFConstants.sInvalidElementId;
        mName           = "";
        mDescription    = "";
        mDataType       = null;
        mParent         = null;
        mIsDeprecated   = false;
        mDeprecateHint  = "";
        mValue          = "";
    }

    public final CMFAbstractDataDocument getOwnerDocument() {
        return mDocument;
    }

    @Override
    public void copy(IMFElement source) {
        // Copies name, description, value and deprecation, but keeps this object's ID and parent.
        // The data type is cloned against this object's own document.
        if ((source instanceof CMFAbstractParam) && source != this) {
            CMFAbstractParam src = (CMFAbstractParam)source;
            mName           = src.mName;
            mDescription    = src.mDescription;
            mValue          = src.mValue;
            mDataType       = src.mDataType != null ? (CMFAbstractDataType)(src.mDataType.clone(mDocument)) : null;
            markDeprecated(src.isDeprecated(), src.getDeprecatedHint());
        }
    }

    protected void setDefaults() {

        // A new parameter gets a fresh document-wide ID, a name such as "NewField", and the first
        // data type of the document, or null when there are none.
        CMFDataTypeList listDataType = mDocument.getDataTypeList();
        
        setId(mDocument.getUniqueId());
        setName(CMFAbstractParam.generateParameterName(getParameterType()));
        setDataType(listDataType.isEmpty() ? null : listDataType.get(0));
    }

    @Override
    public final IMFElementContainer getParent() {
        return mParent;
    }

    @Override
    public final void setParent(IMFElementContainer newParent) {
        mParent = newParent;
    }
    
    /**
     * Returns true if current parameter represent a structure field.
     * @return True if current parameter is a member of structure type. 
     */
    public final boolean isStructureField() {
        return (this.getParameterType() == eParamType.StructureField);
    }
    
    /**
     * Returns true if current parameter represent a enumeration field.
     * @return True if current parameter is a member of enumeration type. 
     */
    public final boolean isEnumerationField() {
        return (this.getParameterType() == eParamType.EnumerationField);
    }
    
    /**
     * Returns true if current parameter represent a parameter of function.
     * @return True if current type is a parameter of function. 
     */
    public final boolean isFunctionParameter() {
        return (this.getParameterType() == eParamType.FunctionParameter);
    }
    
    /**
     * Returns true if current parameter represent an attribute.
     * @return True if current parameter is an attribute.
     */
    public final boolean isAttribute() {
        return (this.getParameterType() == eParamType.AttributeParameter);
    }
    
    /**
     * Returns true if currently this variable/parameter represents a predefined constant.
     * @return True if model variable is a predefined constant.
     */
    public final boolean isConstant() {
        return (this.getParameterType() == eParamType.PredefinedConstant);
    }

    /**
     * Returns true if current model variable/parameter is integer
     * @return True if model variable is integer
     */
    public final boolean isValueInteger() {
        return (getValueType(mDataType) == eValueType.ValueInteger);
    }
    
    /**
     * Returns true if current model variable/parameter is float
     * @return True if model variable is floating point
     */
    public final boolean isValueFloat() {
        return (getValueType(mDataType) == eValueType.ValueFloat);
    }
    
    /**
     * Returns true if current model variable/parameter is boolean
     * @return True if model variable is boolean
     */
    public final boolean isValueBoolean() {
        return (getValueType(mDataType) == eValueType.ValueBoolean);
    }
    
    /**
     * Returns true if current model variable/parameter is text
     * @return True if model variable is text
     */
    public final boolean isValueString() {
        return (getValueType(mDataType) == eValueType.ValueString);
    }

    /**
     * Returns true if current type and values is enumerate
     * @return True if type and value is enumerate
     */
    public final boolean isValueEnum() {
        return (getValueType(mDataType) == eValueType.ValueEnum);
    }
    
    /**
     * Returns true if current type and value is numeric
     * @return True if type and value is numeric
     */
    public final boolean isValueDigit() {
        eValueType valueType = getValueType(mDataType);
        return ((valueType == eValueType.ValueInteger)||(valueType == eValueType.ValueFloat));
    }
    
    /**
     * Returns the name of parameter.
     * @return Parameter name in String
     */
    public final String getName() {
        return mName;
    }

    /**
     * Update the name of parameter.
     * @param newName   The new name of parameter
     */
    public final void setName(String newName) {
        mName = newName;
    }

    /**
     * Returns the ID of parameter.
     * @return Parameter ID or 0 if it was not set
     */
    public final int getId() {
        return mElemId;
    }

    /**
     * Update the ID of parameter.
     * @param newId ID of parameter
     */
    public final void setId(int newId) {
        mElemId = newId;
    }

    /**
     * Returns the short description of parameter.
     * @return parameter description in String
     */
    public final String getDescription() {
        return mDescription;
    }

    /**
     * Update description of parameter.
     * @param description   The new description of parameter
     */
    public final void setDescription(String description) {
        mDescription = description;
    }
    
    public boolean isValid() {
        // ID 0 means the ID was never set. An empty name still counts as valid.
        return ((mElemId != IMFConstants.sInvalidElementId) && (mName != null) && (mDataType != null));
    }
    
    public void invalidate() {
        mElemId         = IMFConstants.sInvalidElementId;
        mName           = "";
        mDescription    = "";
        mValue          = "";
        mDataType       = null;
        mParent         = null;
        mDeprecateHint  = "";
    }
    
    /**
     * Reference to data type of current parameter.
     * @return Data type of current variable/parameter
     */
    public final CMFAbstractDataType getDataType() {
        return mDataType;
    }
    
    /**
     * Parses the float text as a double and truncates it toward zero, so this runs when a floating
     * value moves to an integer type. "3.9" gives "3" and "-2.7" gives "-2". Text that does not
     * parse gives "0", and values outside int range saturate at the int limits.
     */
    private String _convertToInt() {
        String str = getValue();
        if (str.isEmpty()) {
            return "0";
        }
        double value = 0.0;
        try {
            value = Double.parseDouble(str);
        } catch (NumberFormatException e) {
            // not a number, the value remains 0
        }
        
        return String.valueOf((int)value);
    }
    
    /**
     * Parses the integer text as a whole number, so this runs when an integer value moves to a
     * floating type. A lowercase "0x" prefix selects base 16: "0x1F" gives "31.0" and "12" gives
     * "12.0". Any other text that does not parse gives "0.0".
     */
    private String _convertToFloat() {
        String str = getValue();
        if (str.isEmpty()) {
            return "0.0";
        }
        
        long value = 0;
        boolean bIsHex = str.startsWith("0x");
        
        try {
            value = Long.parseLong(bIsHex ? str.substring(2) : str, bIsHex ? 16 : 10);
        } catch (NumberFormatException e) {
            value = 0;
        }
        
        return String.valueOf(value) + ".0";
    }
    
    /**
     * Change data type of parameter and converts the value to the new type.
     * @param newDataType   The new data type to be set.
     */
    public void setDataType(CMFAbstractDataType newDataType) {
        // Types are compared by reference, so setting the same type object again leaves the value
        // untouched. The old type is captured first, because the conversion below depends on both
        // the old and the new kind of value.
        if (newDataType != mDataType) {
            CMFAbstractDataType oldDataType = mDataType;
            mDataType = newDataType;
            eValueType nOld = getValueType(oldDataType);
            eValueType nNew = getValueType(newDataType);
            
            switch (nNew) {
            case ValueInteger: // initialize type value to integer
                String strIntValue = newDataType instanceof CMFDataTypePrimitive ? ((CMFDataTypePrimitive)newDataType).getDefaultValue() : "";
                switch (nOld) {
                case ValueInteger:
                    if (mValue.isEmpty()) { // Type is Integer, but has no default value, initialize it.
                        mValue = strIntValue;
                    }
                    break;
                case ValueFloat:
                    mValue = _convertToInt();
                    break;
                case ValueBoolean:
                    // Only the exact lowercase "true" maps to "1". Every other value maps to "0".
                    mValue = "true".equals(mValue) ? "1" : "0";
                    break;
                default:
                    mValue = strIntValue;
                    break;
                }
                break;
                
            case ValueFloat: // initialize type value to float
                // The cast holds because getValueType only reports ValueFloat for a
                // CMFDataTypePrimitive.
                String strFloatValue = ((CMFDataTypePrimitive)newDataType).getDefaultValue();
                switch (nOld) {
                case ValueInteger:
                    mValue = _convertToFloat();
                    break;
                case ValueFloat:
                    if (mValue.isEmpty()) { // Type is float, but has no default value, initialize it.
                        mValue = strFloatValue;
                    }
                    break;
                case ValueBoolean:
                    mValue = "true".equals(mValue) ? "1.0" : "0.0";
                    break;
                default:    // initialize value as float
                    mValue = strFloatValue;
                    break;
                }
                break;
                
            case ValueBoolean:
                // The cast holds because getValueType only reports ValueBoolean for a
                // CMFDataTypePrimitive.
                String strBoolDefValue = ((CMFDataTypePrimitive)newDataType).getDefaultValue();
                switch (nOld) {
                case ValueInteger:
                    if (mValue.isEmpty()) {
                        mValue = strBoolDefValue;
                    } else {
                        // Only the exact text "0" becomes false. Any other non-empty integer text
                        // becomes true.
                        mValue =  "0".equals(mValue) ? "false" : "true";
                    }
                    break;
                case ValueFloat:
                    if (mValue.isEmpty()) {
                        mValue = strBoolDefValue;
                    } else {
                        // Only the exact text "0.0" becomes false, so "0" or "0.00" become true.
                        mValue =  "0.0".equals(mValue) ? "false" : "true";
                    }
                    break;
                case ValueBoolean:
                    if (mValue.isEmpty()) {
                        mValue = strBoolDefValue;
                    }
                    break;
                default: // initialize value as Boolean
                    mValue = strBoolDefValue;
                    break;
                }
                break;
                
            // A string type keeps whatever value text is already stored, whatever the old type
            // was.
            case ValueString:
                break;
                
            case ValueEnum: // initialize enumeration data type
                // The value becomes the name of the first enumeration element. It is empty when
                // the type has no elements.
                ArrayList<?> list = newDataType instanceof CMFDataTypeEnumerate ? ((CMFDataTypeEnumerate)newDataType).getElementList() : null;
                CMFEnumElement enumElem = list != null && (!list.isEmpty()) ? (CMFEnumElement)list.get(0) : null;
                mValue = enumElem != null ? enumElem.getName() : "";
                break;

            // An unknown or null type clears the value, so normalize() also empties the value when
            // it drops a type.
            default:
                mValue = "";
                break;
            }
        }
    }
    
    /**
     * Change data type of parameter by name of data type
     * @param strDataType  Name of data type to be changed
     */
    public void setDataType(String strDataType) {
        // Skips the lookup when the current valid type already has this name. Otherwise the type
        // becomes whatever findDataType returns for the name.
        if (mDataType != null && mDataType.isValid() && strDataType != null && strDataType.equals(mDataType.toString())) {
            return;
        }
        setDataType(findDataType(strDataType));
    }

    public CMFAbstractDataType findDataType(String strDataType) {
        return mDocument.findDataType(strDataType);
    }
    
    public CMFAbstractDataType findDataType(int nDataTypeId) {
        return mDocument.findDataType(nDataTypeId);
    }
    
    /**
     * Returns value of parameter.
     * @return value of parameter set in String
     */
    public String getValue() {
        return mValue;
    }

    /**
     * Update value of parameter.
     * @param newValue   The new value of parameter
     */
    public void setValue(String newValue) {
        mValue = newValue;
    }
    
    public final boolean hasDefaultValue() {
        // True only when the parameter has a value and that value is not empty.
        return hasValue() ? (!mValue.isEmpty()) : false;
    }
    
    public abstract eParamType getParameterType();
    public abstract boolean hasValue();
    public abstract void setHasValue(boolean bHasValue);
    
    protected abstract boolean checkNode(Node elemNode);
    protected abstract Element createNode(Document doc);
    protected abstract boolean canHaveDefaultValue();
    
    protected boolean parseElementAttribute(Node paramNode) {
        Node nodeName   = paramNode.getAttributes().getNamedItem("Name"); 
        Node nodeId     = paramNode.getAttributes().getNamedItem("ID");
        Node nodeType   = paramNode.getAttributes().getNamedItem("DataType");
        // These attribute names must match the stored documents exactly.
        Node nodeIsDepr = paramNode.getAttributes().getNamedItem("isDepcrecated");
        
        if ((nodeName == null) ||
            (nodeId == null)) {
            
            return false;
        }
        
        // A non-numeric ID throws NumberFormatException out of the parse. A missing DataType
        // attribute leaves the type null, which makes isValid() fail.
        mElemId         = Integer.parseInt(nodeId.getNodeValue());          // ID of parameter
        mName           = nodeName.getNodeValue();                          // Name of parameter
        mIsDeprecated   = (nodeIsDepr == null) ? false : Boolean.valueOf(nodeIsDepr.getNodeValue()); // Is the parameter deprecated
        // The data type is set before the child elements are read. setDataType may replace mValue
        // with a default, and a Value child read later in parseElement overrides it.
        setDataType(nodeType == null ? null : findDataType(nodeType.getNodeValue()));   // Data type of parameter
        
        return isValid();
    }
    
    @Override
    public boolean parseElement(Node elemNode) {
        boolean bRet = true;
        
        // Clears earlier state first, so a failed parse never leaves stale fields from a previous
        // element.
        invalidate();
        
        if ((elemNode == null) || (checkNode(elemNode) == false)) {
            return false;
        }

        bRet = parseElementAttribute(elemNode);
        if (!bRet) {
            return bRet;
        }
        
        // The document is notified only after the ID, name and type attributes have been accepted.
        mDocument.elementCreated(this);
        
        NodeList listNodes = elemNode.getChildNodes();
        for (int i = 0; i < listNodes.getLength(); ++i) {
            Node node = listNodes.item(i);
            if ((node == null) || (node.getNodeType() != Node.ELEMENT_NODE)) {
                continue;
            }
            
            String strName = node.getNodeName();
            if ("Description".equalsIgnoreCase(strName)) {
                mDescription = node.getTextContent();
                
            } else if ("Value".equalsIgnoreCase(strName)) {
                // For kinds that can have a default, the Value child is applied only when it
                // carries an IsDefault attribute. That attribute also decides hasValue.
                // setHasValue runs before setValue.
                if (canHaveDefaultValue() == true) {
                    Node attrDefault = node.getAttributes() != null ? node.getAttributes().getNamedItem("IsDefault") : null;
                    
                    if (attrDefault != null) {
                        setHasValue(Boolean.valueOf(attrDefault.getNodeValue()));
                        setValue(node.getTextContent());
                    }
                    
                } else {
                    setValue(node.getTextContent());
                }
            } else if ("DeprecateHint".equalsIgnoreCase(strName)) {
                setDeprecatedHint(node.getTextContent());
            }
        }
        
        return isValid();
    }
    
    protected void createElementAttribute(Document doc, Element elemParam) {
        elemParam.setAttribute("ID", String.valueOf(mElemId));       // ID of Parameter
        elemParam.setAttribute("Name", mName);
        
        // The DataType attribute is omitted when there is no type. Parsing such an element gives a
        // null type and an invalid parameter.
        if (getDataType() != null) { // Include Data Type of Parameter if it present
            elemParam.setAttribute("DataType", mDataType.toString());
        }
        
        // Written only when deprecated; parseElementAttribute reads a missing flag as false.
        if (mIsDeprecated) {
            elemParam.setAttribute("isDepcrecated", String.valueOf(mIsDeprecated));
        }
    }
    
    @Override
    public Element createElement(Document doc) {

        Element elemParam = createNode(doc);
        if (elemParam == null) {
            return null;
        }
        
        this.createElementAttribute(doc, elemParam);
        
        // Mirrors parseElement. A Value with IsDefault="true" is written only when this kind can
        // have a default and has one. Otherwise a plain Value is written when hasValue() is true.
        if (canHaveDefaultValue()) {
            if (hasValue()) {
                Element elemValue = doc.createElement("Value");
                elemValue.setAttribute("IsDefault", "true");
                elemValue.setTextContent(getValue());
                elemParam.appendChild(elemValue);
            }
            
        } else if (hasValue()) {
            Element elemValue = doc.createElement("Value");
            elemValue.setTextContent(getValue());
            elemParam.appendChild(elemValue);
        }
        
        if (mIsDeprecated) {
            Element elemHint = doc.createElement("DeprecateHint");
            elemHint.setTextContent(mDeprecateHint != null ? mDeprecateHint : "");
            elemParam.appendChild(elemHint);
        }
        
        // An empty description writes no Description element.
        if (mDescription.isEmpty() == false) { // update parameter description
            Element elemDescr = doc.createElement("Description");
            elemDescr.setTextContent(mDescription);
            elemParam.appendChild(elemDescr);
        }
        
        return elemParam;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality depends only on the ID, so parameters that differ in name or type are equal
        // when their IDs match.
        return (obj instanceof CMFAbstractParam) ? (((CMFAbstractParam)obj).getId() == mElemId) : false;
    }

    @Override
    public int hashCode() {
        return mElemId;
    }

    @Override
    public String toString() {
        return getName();
    }

    @Override
    public boolean isDeprecated() {
        return mIsDeprecated;
    }

    @Override
    public void markDeprecated(boolean isDeprecated, String strhint) {
        mIsDeprecated = isDeprecated;
        // A null hint, or clearing the flag, keeps the previously stored hint.
        if ((isDeprecated == true) && (strhint != null)) {
            mDeprecateHint = strhint;
        }
    }

    @Override
    public String getDeprecatedHint() {
        // The stored hint is kept but reported as empty while the parameter is not deprecated.
        return mIsDeprecated ? mDeprecateHint : "";
    }

    @Override
    public void setDeprecatedHint(String strHint) {
        mDeprecateHint = strHint;
    }

    @Override
    public void normalize() {
        if (mDataType == null) {
            return;
        }
        
        CMFDataTypeList listData = mDocument.getDataTypeList();
        // A type with ID 0 is looked up by name, any other by ID. If the document list no longer
        // holds an equal type, the type is cleared.
        IMFElement elemData = mDataType.getId() == IMFConstants.sPredefineTypeId ?  listData.getElement(mDataType.getName()) 
                                                        : listData.getElement(mDataType.getId());
            
        if ((elemData == null) || (elemData.equals(mDataType) == false)) {
            setDataType((CMFAbstractDataType)null);
        }
    }
    
    @Override
    public int compareTo(IMFElement elem) {
        int nRet = 0;
        if (elem instanceof CMFAbstractParam) {
            // Orders by name, ignoring case. Any element that is not a parameter compares as
            // equal.
            nRet = mName.compareToIgnoreCase(elem.getName());
        }
        return nRet;
    }
    
    /**
     * Types of parameters.
     */
    public enum eParamType {
        ParameterUnknown,
        StructureField,
        EnumerationField,
        FunctionParameter,
        AttributeParameter,
        PredefinedConstant
    }
    
    /**
     * Kinds of values, which a parameter can hold.
     */
    private enum eValueType {
        ValueUnknown,
        ValueInteger,
        ValueFloat,
        ValueBoolean,
        ValueString,
        ValueEnum
    }
}
