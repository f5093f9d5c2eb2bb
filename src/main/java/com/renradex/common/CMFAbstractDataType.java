package com.renradex.common;

import com.renradex.CMFAbstractDocument;
import com.renradex.IMFConstants;
import com.renradex.IMFElement;

import org.w3c.dom.Node;

/**
 * Abstract data type.
 */
public abstract class CMFAbstractDataType implements IMFElement {

	/**
	 * Data type enumeration
	 */
	public enum eDataType {
		/** Unknown data type */
		DataTypeUnknown,
		/** Primitive data type */
		DataTypePrimitive,
		/** Basic data type */
		DataTypeBasic,
		/** Container data type */
		DataTypeContainer,
		/** Imported data type */
		DataTypeImported,
		/** Defined data type */
		DataTypeDefined,
		/** Typedef data type */
		DataTypeTypedef,
		/** Enumeration type */
		DataTypeEnumerate,
		/** Structure type */
		DataTypeStructure
	}

	/**
	 * Variant target language enumeration, defines mapped data types on target language 
	 */
	public enum eVariant {
		/** Undefined and unknown type */
		VariantUndefined,
		/** Any target variant */
		VariantAny,
		/** C++ variant */
		VariantCpp,
		/** JAVA variant */
		VariantJava
	}

	/**
	 * Target language variant string
	 * @param variant - Variant value
	 * @return variant string or empty if undefined
	 */
	public static String getVariantString( eVariant variant ) {
		// Switching on a null variant throws NullPointerException. VariantUndefined falls to the
		// default and yields an empty string.
		switch( variant ) {
		case VariantCpp:	return CMFAbstractDataType.VARIANT_CPP;
		case VariantJava:	return CMFAbstractDataType.VARIANT_JAVA;
		case VariantAny:	return CMFAbstractDataType.VARIANT_ANY;
		default : return "";
		}
	}

	/**
	 * Target language variant value
	 * @param variantName - Variant name
	 * @return variant value or VariantUndefined if undefined
	 */
	public static eVariant getVariantValue( String variantName ) {
		// Matching ignores case, so "CPP" and "cpp" both give VariantCpp. A null name matches
		// nothing and gives VariantUndefined.
		if ( CMFAbstractDataType.VARIANT_CPP.equalsIgnoreCase( variantName ) )
			return eVariant.VariantCpp;
		if ( CMFAbstractDataType.VARIANT_JAVA.equalsIgnoreCase( variantName ) )
			return eVariant.VariantJava;
		if ( CMFAbstractDataType.VARIANT_ANY.equalsIgnoreCase(variantName) )
			return eVariant.VariantAny;
		return eVariant.VariantUndefined;
	}
	
	/**
	 * Returns list of all variants.
	 * @return list of all variants.
	 */
	public static final String[] listVariants( ) {
		// The result has one entry per enum constant, in declaration order. The VariantUndefined
		// entry is therefore an empty string.
		eVariant[] varList = eVariant.values( );
		String[] result = new String[ varList.length ];
		for ( int i = 0; i < varList.length; ++i ) {
			result[i] = CMFAbstractDataType.getVariantString( varList[i] );
		}
		return result;
	}

	/**
	 * Data type string.
	 * @param dataType - data type value
	 * @return data type string or empty if undefined
	 */
	public static String getDataTypeString( eDataType dataType ) {
		// DataTypeUnknown and DataTypeTypedef fall to the default, so both yield an empty string.
		// A null value throws NullPointerException.
		switch( dataType ) {
		case DataTypePrimitive	: return "Primitive";
		case DataTypeBasic		: return "Basic";
		case DataTypeContainer	: return "Container";
		case DataTypeImported	: return "Imported";
		case DataTypeDefined	: return "DefinedType";
		case DataTypeEnumerate	: return "Enumerate";
		case DataTypeStructure	: return "Structure";
		default					: return "";
		}
	}

	/**
	 * Data type value.
	 * @param dataTypeName - data type name.
	 * @return data type value or DataTypeUnknown if undefined
	 */
	public static eDataType getDataTypeValue( String dataTypeName ) {
		// A switch on a null String throws, so null and empty names are handled first.
		if ( dataTypeName == null || dataTypeName.isEmpty( ) )
			return eDataType.DataTypeUnknown;

		// Unlike variant names, matching here is case-sensitive: "structure" gives
		// DataTypeUnknown.
		switch( dataTypeName ) {
		case "Primitive"	: return eDataType.DataTypePrimitive;
		case "Basic"		: return eDataType.DataTypeBasic;
		case "Container"	: return eDataType.DataTypeContainer;
		case "Imported"		: return eDataType.DataTypeImported;
		case "DefinedType"	: return eDataType.DataTypeDefined;
		case "Enumerate"	: return eDataType.DataTypeEnumerate;
		case "Structure"	: return eDataType.DataTypeStructure;
		default				: return eDataType.DataTypeUnknown;
		}
	}

	/**
	 * Returns data type integer.
	 * @param dataType - data type value.
	 * @return	data type integer value. Returns -1 if unknown
	 */
	public static int getDataTypeInteger( eDataType dataType ) {
		// Each known kind gets its own bit, for example Structure 0x40 and Enumerate 0x20. Unknown
		// is 0 and Typedef falls to -1.
		switch( dataType ) {
		case DataTypeUnknown	: return 0x00;
		case DataTypePrimitive	: return 0x01;
		case DataTypeBasic		: return 0x02;
		case DataTypeContainer	: return 0x04;
		case DataTypeImported	: return 0x08;
		case DataTypeDefined	: return 0x10;
		case DataTypeEnumerate	: return 0x20;
		case DataTypeStructure	: return 0x40;
		default					: return -1;
		}
	}

	/**
	 * Returns data type value from the given integer
	 * @param value - value of data type
	 * @return data type value or DataTypeUnknown if integer is undefined
	 */
	public static eDataType getDataTypeValue( int value ) {
		// Only single known bits map back. Zero, combined values such as 0x03, and -1 all give
		// DataTypeUnknown.
		switch( value ) {
		case 0x01	: return eDataType.DataTypePrimitive;
		case 0x02	: return eDataType.DataTypeBasic;
		case 0x04	: return eDataType.DataTypeContainer;
		case 0x08	: return eDataType.DataTypeImported;
		case 0x10	: return eDataType.DataTypeDefined;
		case 0x20	: return eDataType.DataTypeEnumerate;
		case 0x40	: return eDataType.DataTypeStructure;
		default		: return eDataType.DataTypeUnknown;
		}
	}

	/**
	 * Returns names of all data types.
	 * @return array of data type names
	 */
	public static String[] listDataTypes( ) {
		// Entries follow enum order. Unknown and Typedef appear as empty strings.
		eDataType[] types = eDataType.values( );
		String[] result = new String[types.length];
		for ( int i = 0; i < types.length; ++i )
			result[i] = CMFAbstractDataType.getDataTypeString( types[i] );

		return result;
	}

	/**
	 * Returns the document where belongs this object
	 * @return document of this object
	 */
	public final CMFAbstractDataDocument getOwnerDocument( ) {
		return mDocument;
	}

	/**
	 * Returns data type value read from the type attribute of the XML node
	 * @param nodeDataType - XML node that should contain data type string
	 * @return data type value or DataTypeUnknown if undefined
	 */
	public static eDataType getDataTypeAttribute( Node nodeDataType ) {
		eDataType result = eDataType.DataTypeUnknown;
		// Only nodes named "DataType", in any letter case, are read. Any other node gives
		// DataTypeUnknown.
		if ( nodeDataType == null || !"DataType".equalsIgnoreCase( nodeDataType.getNodeName( ) ) )
			return result;

		Node attrType = nodeDataType.getAttributes( ).getNamedItem( "Type" );
		// The attribute name "Type" is matched exactly, and its value is resolved case-sensitively
		// by getDataTypeValue.
		result = ( attrType != null ? CMFAbstractDataType.getDataTypeValue( attrType.getNodeValue( ) ) : eDataType.DataTypeUnknown );

		return result;
	}
	
	/**
	 * Returns generated name of data type for the given data type.
	 * @param dataType - data type for which the name is generated
	 * @return generated name of data type
	 */
	protected static String getGeneratedName( eDataType dataType ) {
		// DataTypeStructure gives "NewStructure". Unknown and Typedef give just "New".
		return new StringBuilder( "New" ).append( CMFAbstractDataType.getDataTypeString( dataType ) ).toString( );
	}

	/**
	 * Structure holds data type variables
	 */
	public static class CMFVariant {
		/** Variant target language */
		public eVariant		mVariant;
		/** Variable or data type name */
		public String		mVarName;
		/** Import name and path */
		public String		mImport;

		/**
		 * Default variant is invalid until a variant and a non-empty name are set.
		 */
		public CMFVariant ( ) {
			mVariant	= eVariant.VariantUndefined;
			mVarName	= "";
			mImport		= "";
		}

		public CMFVariant( eVariant variant, String varName, String varImport ) {
			mVariant	= variant;
			mVarName	= varName;
			mImport		= varImport;
		}
		
		public boolean isValid( ) {
			// Valid only with a defined variant and a non-empty variable name. The import path is
			// not checked.
			return ( mVariant != eVariant.VariantUndefined && !mVarName.isEmpty( ) );
		}
	}

	/////////////////////////////////////////////////////////////////////////

	/** Name of Variant Target C++ language. "cpp" */
	private static final String VARIANT_CPP = "cpp";
	/** Name of Variant Target JAVA language. "java" */
	private static final String VARIANT_JAVA = "java";
	/** Name of Variant any language. "any" */
	private static final String VARIANT_ANY = "any";

	/** Default Variant language. C++ */
	public static final eVariant DEFAULT_VARIANT = eVariant.VariantCpp;

	/** Parent document, the document that created this object */
	protected CMFAbstractDataDocument	mDocument; 
	/** Name of data type */
	protected String					mName;
	/** Description of data type */
	protected String					mDescription;
	/** ID value of data type */
	protected int                       mElemId;
	
	/**
	 * Constructor: Used by derived objects
	 * @param document - Parent document, document that created this object.
	 */
	public CMFAbstractDataType( CMFAbstractDataDocument document ) {
		// ID 0 marks an element with no assigned ID, which equals() and the custom isValid() rely
		// on.
		mDocument	= document;
		mName		= "";
		mDescription= "";
		mElemId		= IMFConstants.sInvalidElementId;
	}

	/**
	 * Copies to itself the values from source. 
	 * @param source - source object to copy.
	 */
	@Override
	public void copy( IMFElement source ) {
		// Only name and description are copied. ID and owner document stay unchanged.
		setName( source.getName( ) );
		setDescription( source.getDescription( ) );
	}

	/**
	 * Returns the data type with the same name from the specified document.
	 * @param document - document, the owner of cloned data type.
	 */
	@Override
	public IMFElement clone( CMFAbstractDocument document ) {
		// No new object is created. The type with the same name is looked up in the given
		// document, and any other document kind gives null.
		if ( !(document instanceof CMFAbstractDataDocument) )
			return null;

		return ((CMFAbstractDataDocument)document).getDataType( toString( ) );
	}
	
	/**
	 * Returns <b>true</b> if the data type is primitive
	 * @return True if the data type is primitive
	 */
	public final boolean isPrimitive( ) {
		return (getDataType( ) == eDataType.DataTypePrimitive);
	}

	/**
	 * Returns <b>true</b> if the data type is basic
	 * @return True if the data type is basic
	 */
	public final boolean isBasic( ) {
		return (getDataType( ) == eDataType.DataTypeBasic);
	}

	/**
	 * Returns <b>true</b> if the data type is container
	 * @return True if the data type is container
	 */
	public final boolean isContainer( ) {
		return (getDataType( ) == eDataType.DataTypeContainer);
	}

	/**
	 * Returns <b>true</b> if the data type is imported
	 * @return True if the data type is imported
	 */
	public final boolean isImported( ) {
		return (getDataType( ) == eDataType.DataTypeImported);
	}
	
	/**
	 * Returns <b>true</b> if the data type is defined data type.
	 * @return True if the data type is defined data type.
	 */
	public final boolean isDefined( ) {
		return (getDataType( ) == eDataType.DataTypeDefined);
	}
	
	/**
	 * Returns <b>true</b> if the data type is enumerate.
	 * @return True if the data type is enumerate.
	 */
	public final boolean isEnumerate( ) {
		return (getDataType( ) == eDataType.DataTypeEnumerate);
	}
	
	/**
	 * Returns <b>true</b> if the data type is structure.
	 * @return True if the data type is structure.
	 */
	public final boolean isStructure( ) {
		return (getDataType( ) == eDataType.DataTypeStructure);
	}

	/**
	 * Returns <b>true</b> if the data type should be generated
	 * @return True if the data type should be generated
	 */
	public abstract boolean shouldBeGenerated( );
	
	/////////////////////////////////////////////////////////////////////////

	/**
	 * Returns <b>true</b> if the data type is custom.
	 * @return True if the data type is custom.
	 */
	public abstract boolean isCustom( );

	/**
	 * Returns <b>true</b> if the data type is predefined.
	 * @return True if the data type is predefined.
	 */
	public abstract boolean isPredefined( );

	/**
	 * Returns data type value.
	 * @return data type value.
	 */
	public abstract eDataType getDataType( );
	
	/////////////////////////////////////////////////////////////////////////
	
	/**
	 * Adds variant by the specified variant value, 
	 * @param variant		- Variant value.
	 * @param output	- Variant data to add.
	 */
	public abstract void variantAdd( eVariant variant, CMFVariant output );
	/**
	 * Removes specified variant value. 
	 * @param variant		- variant value to remove.
	 */
	public abstract void variantRemove( eVariant variant );
	/**
	 * Adds variant by the specified variant name, 
	 * @param variant		- Variant name to add.
	 * @param output	- Variant data to add.
	 */
	public void variantAdd( String variant, CMFVariant output ) {
		// The name is resolved case-insensitively. Unrecognized names reach the abstract overload
		// as VariantUndefined.
		variantAdd( getVariantValue( variant ), output );
	}
	/**
	 * Removes specified variant name. 
	 * @param variant		- variant name to remove.
	 */
	public void variantRemove( String variant ) {
		variantRemove( getVariantValue( variant ) );
	}

	/**
	 * Returns the variant for output.
	 * @param 	variant	- Variant value
	 * @return	String containing current parameter passes in required language
	 */
	public abstract String variantOutput( eVariant variant );
	/**
	 * Returns the variant for output by variant name.
	 * @param 	variantName	- Variant name
	 * @return	String containing current parameter passes in required language
	 */
	public String variantOutput( String variantName ) {
		return variantOutput( getVariantValue( variantName ) );
	}

	/**
	 * Returns the variant name for the given language.
	 * @param 	variant	- Variant value of target language
	 * @return	String containing current parameter passes in required language
	 */
	public abstract String variantName( eVariant variant );
	/**
	 * Returns the variant name for the given language.
	 * @param 	variant	- Variant name of target language
	 * @return	String containing current parameter passes in required language
	 */
	public String variantName( String variant ) {
		return variantName( getVariantValue( variant ) );
	}

	/**
	 * Returns the imported path and file name information of the data type variant for the given language.
	 * @param 	variant	- Variant value of target language
	 * @return	String containing current parameter passes in required language
	 */
	public abstract String variantImport( eVariant variant );
	/**
	 * Returns the imported path and file name information of the data type variant for the given language.
	 * @param 	variant	- Variant name of target language
	 * @return	String containing current parameter passes in required language
	 */
	public String variantImport( String variant ) {
		return variantImport( getVariantValue( variant ) );
	}

	/**
	 * Returns name of data type.
	 * @return name of data type.
	 */
	@Override
	public final String getName( ) {
		return mName;
	}

	/**
	 * Sets name of data type.
	 * @param newName - name to set.
	 */
	@Override
	public final void setName( String newName ) {
		mName = newName;
	}

	@Override
	public final int getId( ) {
		return mElemId;
	}

	@Override
	public final void setId( int newId ) {
		mElemId = newId;
	}

	/**
	 * Returns description of data type
	 * @return description of data type
	 */
	@Override
	public String getDescription( ) {
		return mDescription;
	}

	/**
	 * Sets description of data type.
	 * @param description - String with the description of data type.
	 */
	@Override
	public void setDescription( String description ) {
		mDescription = description;
	}
	
	/**
	 * Returns <b>true</b> if provided element ID matches with this element ID.
	 */
	@Override
	public boolean equals( Object target ) {
		// Objects are equal when identical, or when both have a non-zero ID and the IDs match. An
		// element with ID 0 equals only itself.
		boolean result = false;
		if ( this != target ) {
			if ( target instanceof CMFAbstractDataType ) {
				IMFElement elem = (IMFElement)target;
				if ( mElemId != IMFConstants.sInvalidElementId && elem.getId( ) != IMFConstants.sInvalidElementId ) result = ( mElemId == elem.getId( ) );
			}
		} else {
			result = true;
		}
		
		return result;
	}

	@Override
	public int hashCode( ) {
		// Equal types share the ID, and an element with ID 0 equals only itself.
		return mElemId;
	}
	
	/**
	 * Returns name of data type.
	 */
	@Override
	public String toString( ) {
		return getName( );
	}

	@Override
	public void invalidate( ) {
		// Unregistering runs before the fields are cleared, so the document receives the object
		// with its current ID and name.
		if ( mDocument != null )
			mDocument.unregisterDataType( this );
		
		mElemId			= IMFConstants.sInvalidElementId;
		mName			= "";
		mDescription	= "";
	}

	@Override
	public int compareTo( IMFElement that ) {
		// Any element that is not a data type compares as equal (0). Names compare ignoring case.
		if ( !(that instanceof CMFAbstractDataType) )
			return 0;

		return mName.compareToIgnoreCase( that.getName( ) );
	}
}
