/*
 * Describes a data type defined outside the document by recording the namespace and include
 * location it comes from, plus optional per-variant names and imports. Parsing reads Namespace and
 * Location child nodes and registers the type in its document when the base parse succeeds, while
 * createElement writes both nodes back. Variant lookups fall back to the namespace-qualified name
 * from toString when no valid variant entry exists. Copies for another document are made through
 * clone or makeCopyForTarget, and shouldBeGenerated always reports false.
 */
package com.renradex.common;

import com.renradex.CMFAbstractDocument;
import com.renradex.IMFElement;

import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** 
 * This object contains pointer to the imported data type.
 * @see CMFAbstractDataTypeCustom
 * @see CMFDataTypeEnumerate
 * @see CMFDataTypeList
 * @see CMFDataTypePrimitive
 * @see CMFDataTypeStructure
 * @see CMFAbstractDataType
 *
 */
public class CMFDataTypeImported extends CMFAbstractDataTypeCustom {

    /**
     * Empty rather than null, so isEmpty checks in toString and createElement need no null test.
     */
    private String mNamespace = "";
    private String mInclude = "";
    /**
     * Keyed by variant; a second put for the same variant replaces the earlier entry.
     */
    private final HashMap<eVariant, CMFAbstractDataType.CMFVariant> mVariantList = new HashMap<>();

    /**
     * Constructor.
     * 
     * @param document	The parent document of the data type. Cannot be null.
     * @param setDefaults	If <code>true</code>, then sets default values. 
     */
    public CMFDataTypeImported(CMFAbstractDataDocument document, boolean setDefaults) {
        super(document);

        // Without defaults the name and ID stay unset; parseElement is expected to fill them.
        if ( setDefaults == true ) {
            setName(getGeneratedName( getDataType() ));
            setId(mDocument.getUniqueId());
        }
    }

    @Override
    public	void	copy(IMFElement source) {
        if (source instanceof CMFDataTypeImported && source != this) {
            CMFDataTypeImported src = (CMFDataTypeImported) source;
            super.copy(src);
            mNamespace = src.mNamespace;
            mInclude = src.mInclude;
            // putAll merges the source variants into any existing entries instead of replacing the
            // map.
            mVariantList.putAll(src.mVariantList);
        }
    }

    @Override
    public 	IMFElement	clone(CMFAbstractDocument document)   {

        CMFAbstractDataType result = (CMFAbstractDataType)super.clone(document);
        // A new object is built only when the base clone gives nothing back and the target is a
        // data document; it gets a generated name and a fresh unique ID, takes this object's state
        // through copy, and is then registered in the target document.
        if ( result == null && document instanceof CMFAbstractDataDocument) {
            result = new CMFDataTypeImported((CMFAbstractDataDocument)document, true);
            result.copy(this);

            ((CMFAbstractDataDocument)document).registerDataType( result );
        }

        return result;
    }

    /**	Returns the namespace of imported data type. */
    public	final	String	getNamespace( ) {
        return	mNamespace;
    }

    /**
     * Sets the namespace of imported data type.
     * 
     * @param namespace		The namespace of imported data type.
     */
    public	final	void	setNamespace(String namespace) {
        mNamespace = namespace;
    }

    /** Returns the name of the file to include. */
    public	final	String	getInclude( ) {
        return	mInclude;
    }

    /**
     * Sets the file name of the source file.
     * 
     * @param include	The name of the file to include.
     */
    public	final	void	setInclude(String include) {
        mInclude = include;
    }

    /**	Returns <code>true</code> if this object is valid. */
    @Override
    public	boolean	isValid( ) {
        return	super.isValid();
    }

    @Override
    public final	eDataType	getDataType() {
        return	eDataType.DataTypeImported;
    }

    @Override
    public	boolean	parseElement(Node elemNode) {
        // Registration happens only on a successful base parse, but the result is always
        // isValid().
        if ( super.parseElement(elemNode) ) {
            mDocument.registerDataType(this);
        }

        return	isValid();
    }

    @Override
    protected	void	parseChildNode(Node childNode, String nodeName) {
        // Tag names match case-insensitively, and other child tags are ignored.
        if ( "Namespace".equalsIgnoreCase(nodeName) )
            mNamespace	= childNode.getTextContent();
        else if ( "Location".equalsIgnoreCase(nodeName))
            mInclude	= childNode.getTextContent();
    }

    @Override
    public	Element	createElement(Document doc) {
        Element	result = super.createElement(doc);
        if ( result == null )
            return	null;

        Element	elemNamespace = doc.createElement("Namespace");
        Element	elemInclude = doc.createElement("Location");

        // Both child elements are always appended; an empty field just leaves its element without
        // text.
        if ( mNamespace.isEmpty() == false )
            elemNamespace.setTextContent(mNamespace);

        if (mInclude.isEmpty() == false)
            elemInclude.setTextContent(mInclude);

        result.appendChild(elemNamespace);
        result.appendChild(elemInclude);

        return result;
    }

    @Override
    public	void	variantAdd(eVariant variant, CMFVariant output) {
        mVariantList.put(variant, output);
    }

    @Override
    public	void	variantRemove(eVariant variant) {
        mVariantList.remove(variant);
    }

    @Override
    public	String	variantOutput(eVariant variant) {
        CMFVariant varData = getVariant(variant);
        // With no valid entry for the variant, the qualified name from toString is returned
        // instead.
        return  varData != null && varData.isValid() ?
                varData.mVarName :
                toString();
    }

    @Override
    public	String	variantName(eVariant variant) {
        CMFVariant	varData = getVariant(variant);
        return  varData != null && varData.isValid() ?
                varData.mVarName :
                toString();
    }

    @Override
    public	String	variantImport(eVariant variant) {
        CMFVariant	varData = getVariant(variant);
        // Gives an empty string when no entry exists, without checking isValid as the name lookups
        // do.
        return  varData != null ?
                varData.mImport :
                "";
    }

    private CMFVariant getVariant(eVariant variant) {
        // VariantAny is mapped to DEFAULT_VARIANT, so entries stored under VariantAny itself are
        // never found here.
        variant = variant == eVariant.VariantAny ? DEFAULT_VARIANT : variant;
        return mVariantList.get(variant);
    }

    @Override
    public	String	toString() {
        // For example, namespace "ns" and name "Point" give "ns::Point"; with an empty namespace
        // only "Point" is returned.
        String	result = "";
        if ( mNamespace.isEmpty() == false )
            result += mNamespace + "::";

        result += mName;
        return result;
    }

    @Override
    protected	CMFAbstractDataTypeCustom	makeCopyForTarget(CMFAbstractDataDocument docTarget) {
        CMFDataTypeImported		result = null;
        if ( docTarget != null ) {
            // The copy gets a fresh ID in the target document; name, description, deprecation,
            // include and namespace are copied, but no variant entries are. A null target gives
            // null.
            result = new CMFDataTypeImported(docTarget, true);

            result.setName( getName() );
            result.setDescription( getDescription() );
            result.markDeprecated(isDeprecated(), getDeprecatedHint());

            result.setInclude( getInclude() );
            result.setNamespace( getNamespace() );
        }

        return	result;
    }

	/**
	 * Imported types are not produced by generation, and being final, subclasses cannot change
	 * this.
	 */
	@Override
	public final boolean shouldBeGenerated() {
		return false;
	}
}
