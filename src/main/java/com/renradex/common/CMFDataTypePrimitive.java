package com.renradex.common;

import com.renradex.CMFAbstractDocument;
import com.renradex.IMFElement;

/** 
 * A simple object, which contains name of predefined, or primitive data type.
 * @see CMFAbstractPredefinedType
 * @see CMFDataTypeEnumerate
 * @see CMFDataTypeList
 * @see CMFDataTypeStructure
 * @see CMFDataTypeImported
 * @see CMFAbstractDataType
 *
 */
public class CMFDataTypePrimitive extends CMFAbstractPredefinedType {

	/**
	 * These names are matched exactly and case-sensitively by getPrimitiveTypeValue: "bool",
	 * "float" and "double" are lower case, the integer names are not.
	 */
	private static final String NameBoolean	= "bool";
	private static final String NameInt8 = "Int8";
	private static final String NameUInt8 = "UInt8";
	private static final String NameInt16 = "Int16";
	private static final String NameUInt16 = "UInt16";
	private static final String NameInt32 = "Int32";
	private static final String NameUInt32 = "UInt32";
	private static final String NameInt64 = "Int64";
	private static final String NameUInt64 = "UInt64";
	private static final String NameFloat = "float";
	private static final String NameDouble = "double";


	/**
	 * Signed and unsigned types of the same width share one value here. ePrimitiveTypeFull keeps
	 * them apart.
	 */
	public enum ePrimitiveType {
		UnknownType,
		BooleanType,
		ByteType,
		ShortType,
		IntegerType,
		LongType,
		FloatType,
		DoubleType,
		;
	}

	public enum ePrimitiveTypeFull {
		NoType,
		BoolType,
		Int8Type,
		UInt8Type,
		Int16Type,
		UInt16Type,
		Int32Type,
		UInt32Type,
		Int64Type,
		UInt64Type,
		Float32Type,
		Float64Type,
		;
	}

	public static final String[] listPrimitiveType() {
		String[] list = {  NameBoolean, NameInt8, NameUInt8, NameInt16, NameUInt16, NameInt32, NameUInt32, NameInt64, NameUInt64, NameFloat, NameDouble  };
		// Each call returns a new array, so a caller changing it does not affect later calls.
		String[] result = new String[list.length];
		for ( int i = 0; i < list.length; ++i )
			result[i] = list[i];

		return result;
	}

	public static ePrimitiveType getPrimitiveTypeValue( String type ) {
		// A switch on a String throws NullPointerException for null. getPrimitiveType passes ""
		// instead, which yields UnknownType.
		switch (type) {
		case NameFloat:
			return ePrimitiveType.FloatType;

		case NameDouble:
			return ePrimitiveType.DoubleType;

		case NameInt8:
		case NameUInt8:
			return ePrimitiveType.ByteType;

		case NameInt16:
		case NameUInt16:
			return ePrimitiveType.ShortType;

		case NameInt32:
		case NameUInt32:
			return ePrimitiveType.IntegerType;

		case NameInt64:
		case NameUInt64:
			return ePrimitiveType.LongType;

		case NameBoolean:
			return ePrimitiveType.BooleanType;

		default:
			return ePrimitiveType.UnknownType;
		}
	}

	public static ePrimitiveType getPrimitiveType(CMFDataTypePrimitive primitive) {
		String name = primitive != null ? primitive.getName() : "";
		return getPrimitiveTypeValue( name );
	}

	/**
	 * This object does not have internal data type, therefore the function is dummy.
	 */
	@Override
	public	void	copy(IMFElement source) {
		// Do nothing. 	This object does not have internal data type, therefore the function is dummy.
	}

	/**
	 * This object is const, therefore just returns the self pointer.
	 */
	@Override
	public 	IMFElement	clone(CMFAbstractDocument document)   {
		// The instance is shared rather than duplicated, so the same object can sit in lists of
		// several documents.
		return	this;
	}

	/**
	 * This is a primitive data
	 */
	@Override
	public	eDataType	getDataType( )  {
		return	eDataType.DataTypePrimitive; 
	}

	/**	Returns true if this data type is valid. */
	@Override
	public	boolean	isValid() {
		// A null or empty name makes the type invalid.
		if ( mName == null || mName.isEmpty() )
			return	false;

		return	true;
	}
}
