/*
 * Holds a predefined data type whose per-platform variants are read from XML by parseElement into
 * a map keyed by variant, and then looked up by variantName, variantImport and variantOutput
 * through getVariant. That lookup turns VariantAny into DEFAULT_VARIANT, and a variant with no
 * entry yields an empty string. The type is never written to a document and never generated.
 * Deprecation and normalize calls are no-ops. Equality uses the name case-sensitively, while
 * ordering ignores case.
 */
package com.renradex.common;

import com.renradex.IMFElement;
import com.renradex.util.CMFFile;

import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Abstract implementation of predefined data types.
 * It implements functionality of parsing {@linkplain CMFVariant} list provided for platform.
 *
 */
public abstract class CMFAbstractPredefinedType extends CMFAbstractDataType
{
    /**
     * Map containing appropriate variant for the architecture platform.
     */
    protected HashMap<eVariant, CMFVariant> mVariantList;
    
    /** The default value */
    protected String mDefaultValue;
    
    /**
     * Constructor to create a predefined data type.
     */
    public CMFAbstractPredefinedType()
    {
        super(null);

        // Keyed by variant, so a later child with the same variant replaces the earlier entry.
        mVariantList    = new HashMap<eVariant, CMFVariant>();
        mDefaultValue    = "";
    }

    @Override
    public abstract boolean isValid();

    @Override
    public abstract eDataType getDataType();
    
    public String getDefaultValue() {
    	return mDefaultValue;
    }
    
    @Override
    public boolean parseElement(Node elemNode)
    {
        // Without a Name attribute, parsing stops here and leaves the name, default value and
        // variants untouched.
        Node attrName   = elemNode != null ? elemNode.getAttributes().getNamedItem("Name") : null;
        
        if ( attrName == null )
            return false;
        
        // get name
        setName(attrName.getNodeValue());
        
        // DefaultValue is optional, and when it is absent the previous value is kept (empty after
        // construction).
        Node attrDefault = elemNode.getAttributes().getNamedItem("DefaultValue");
        if (attrDefault != null) {
        	mDefaultValue = attrDefault.getNodeValue();
        }
        
        NodeList nodeList = elemNode.getChildNodes();
        for ( int i = 0; i < nodeList.getLength(); ++ i ) 
        {
            // get element list
            Node node       = nodeList.item(i);
            NamedNodeMap attrList = node != null && node.getNodeType() == Node.ELEMENT_NODE ? node.getAttributes() : null;
            if ( attrList == null )
                continue;
            
            // get attributes
            CMFVariant varData  = new CMFVariant();

            for ( int j = 0; j < attrList.getLength(); ++ j ) 
            {
                Node attr   = attrList.item(j);
                if ( attr == null || attr.getNodeType() != Node.ATTRIBUTE_NODE ) 
                    continue;
                
                String nodeName = attr.getNodeName();
                // The first attribute read while the variant is still undefined sets both fields:
                // getVariantValue maps its name to the variant, and its value becomes the variant
                // name. After that, only an "import" attribute is used and all others are skipped.
                if ( varData.mVariant == eVariant.VariantUndefined ) {
                    // The 'Variant' must be the first attribute
                    varData.mVariant    = getVariantValue(nodeName);
                    varData.mVarName    = attr.getNodeValue();

                } else if ( nodeName.equalsIgnoreCase("import") ){
                    // The import path is stored in Unix-normalized form so outputs use one
                    // separator style.
                    varData.mImport = CMFFile.normalizePathUnix(attr.getNodeValue());
                }
            }

            // A child whose data fails CMFVariant.isValid is dropped silently.
            if ( varData.isValid() )
                variantAdd(varData.mVariant, varData);
        }

        // Success depends on the subclass isValid, so a Name attribute alone does not guarantee a
        // true result.
        return isValid();
    }

    @Override
    public Element createElement(Document doc)
    {
        // Returning null means callers must handle a missing node for predefined types.
        return null; // predefined types are not written to the document
    }

    @Override
    public final boolean shouldBeGenerated() {
        return false;
    }

    @Override
    public final boolean isPredefined() {
        return true;
    }

    @Override
    public final boolean isCustom() {
        return false;
    }

    @Override
    public void variantAdd(eVariant variant, CMFVariant varData) {
        mVariantList.put(variant, varData);
    }

    @Override
    public void variantRemove(eVariant variant) {
        mVariantList.remove(variant);
    }

    @Override
    public String variantOutput(eVariant variant) {
        return variantName(variant);
    }

    @Override
    public String variantImport(eVariant variant)
    {
        CMFVariant varData = getVariant(variant);
        return varData != null ? varData.mImport : "";
    }

    @Override
    public String variantName(eVariant variant)
    {
        CMFVariant varData = getVariant(variant);
        return varData != null ? varData.mVarName : "";
    }

    private CMFVariant getVariant(eVariant variant)
    {
        // Only VariantAny is redirected; any other variant without an entry returns null, which
        // the callers above turn into "".
        variant = variant == eVariant.VariantAny ? DEFAULT_VARIANT : variant;
        return mVariantList.get(variant);
    }

    @Override
    public void invalidate() { /* ignore */ }

    @Override
    public boolean isDeprecated() {
        return false;
    }

    @Override
    public void markDeprecated(boolean isDeprecated, String hint) { /* ignore */ }

    @Override
    public String getDeprecatedHint() {
        return "";
    }

    @Override
    public void setDeprecatedHint(String hint) {/* ignore */ }

    @Override
    public void normalize() { /* ignore */ }

    @Override
    public boolean equals(Object obj) {
        boolean result = this == obj;
        // Names are compared case-sensitively here, whereas compareTo ignores case, so "Int" and
        // "int" order as 0 but are not equal.
        if ( !result && obj instanceof CMFAbstractPredefinedType )
            result = mName.equals(((CMFAbstractPredefinedType)obj).getName());

        return result;
    }

    @Override
    public int compareTo(IMFElement element) {
        // Any element that is not predefined compares as 0 and is neither before nor after this
        // one.
        return element instanceof CMFAbstractPredefinedType ? mName.compareToIgnoreCase(element.getName()) : 0;
    }
}
