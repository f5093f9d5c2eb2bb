package com.renradex.util;

import com.renradex.IMFConstants;
import com.renradex.IMFElement;
import com.renradex.common.CMFAbstractDataDocument;
import com.renradex.common.CMFAbstractDataType;
import com.renradex.common.CMFAbstractMethod;
import com.renradex.common.CMFAbstractParam;
import com.renradex.common.CMFAttributeElement;
import com.renradex.common.CMFDataTypeList;
import com.renradex.common.CMFDataTypeStructure;
import com.renradex.common.CMFParamElement;
import com.renradex.common.IMFInterface;

import java.util.ArrayList;

/**
 * Text helper of the code templates: aligns columns and makes the declaration text of types,
 * parameters and methods in the target language of the variant.
 */
public class CMFAlign {

/******************************************************************************
 * Definitional Constants, Types and Variables
 ******************************************************************************/

	/** The document of generated code */
	private final CMFAbstractDataDocument		mDocument;
	/** The target language */
	private final CMFAbstractDataType.eVariant	mVariant;
	/** The line separator of generated text */
	private final String						mNewLine;

	/**
	 * Constructor.
	 * @param doc		The document of generated code.
	 * @param variant	The target language.
	 * @param newLine	The line separator of generated text.
	 */
	public CMFAlign(CMFAbstractDataDocument doc, CMFAbstractDataType.eVariant variant, String newLine) {
		mDocument	= doc;
		mVariant	= variant;
		mNewLine	= newLine;
	}

/******************************************************************************
 * Static methods
 ******************************************************************************/

	/**
	 * Returns the name of service namespace, e.g. "NEHello" for service "Hello".
	 * @param serviceName	The name of service.
	 */
	public static String getNamespace(String serviceName) {
		return IMFConstants.sPrefixNamespace + serviceName;
	}

	/**
	 * Returns the include guard constant of the header file path.
	 * @param headerPath	The path of header file.
	 * @param toUpperCase	If true, the constant is in upper case.
	 */
	public static String makeConstant(String headerPath, boolean toUpperCase) {
		return CMFFile.makeConstant(headerPath, toUpperCase);
	}

	/**
	 * Rounds the length up to a multiple of tabulation size.
	 * @param length	The length to align.
	 */
	public static int alignLength(int length) {
		return ((length + IMFConstants.TAB_SIZE - 1) / IMFConstants.TAB_SIZE) * IMFConstants.TAB_SIZE;
	}

	/**
	 * Pads the text with blanks up to the width. A longer text is not cut.
	 * @param text	The text to align.
	 * @param width	The width of aligned text.
	 */
	public static String alignText(String text, int width) {
		StringBuilder result = new StringBuilder(text);
		while ( result.length() < width ) {
			result.append(IMFConstants.SPACE);
		}
		return result.toString();
	}

	/**
	 * Pads the first text up to the first width, appends the second text and pads the whole
	 * text up to the sum of widths.
	 */
	public static String alignText(String text1, int width1, String text2, int width2) {
		return alignText(alignText(text1, width1) + text2, width1 + width2);
	}

	/**
	 * Returns the prefix followed by the given number of blanks.
	 * @param prefix	The prefix of line.
	 * @param length	The number of blanks to add.
	 */
	public static String alignPrefix(String prefix, int length) {
		return alignText(prefix, prefix.length() + length);
	}

	/**
	 * Returns the length of longest name in the list.
	 * @param list	The list of parameters.
	 */
	public static int getNamesMaxLen(ArrayList<? extends CMFAbstractParam> list) {
		int result = 0;
		for ( CMFAbstractParam param : list ) {
			result = Math.max(result, param.getName().length());
		}
		return result;
	}

	/**
	 * Returns the length of longest message ID in the list.
	 * @param list			The list of interface elements.
	 * @param withNamespace	If true, the message IDs are qualified by the namespace.
	 */
	public static int getMessagesMaxLen(ArrayList<? extends IMFInterface> list, boolean withNamespace) {
		int result = 0;
		for ( IMFInterface entry : list ) {
			result = Math.max(result, entry.getMessageId(withNamespace).length());
		}
		return result;
	}

/******************************************************************************
 * Public methods
 ******************************************************************************/

	/**
	 * Returns the target language.
	 */
	public CMFAbstractDataType.eVariant getVariant() {
		return mVariant;
	}

	/**
	 * Returns the length of longest type name of the parameters.
	 * @param list			The list of parameters.
	 * @param withNamespace	If true, the own types of service are qualified by the namespace.
	 */
	public int getTypesMaxLen(ArrayList<? extends CMFAbstractParam> list, boolean withNamespace) {
		int result = 0;
		for ( CMFAbstractParam param : list ) {
			result = Math.max(result, getTypeName(param.getDataType(), withNamespace).length());
		}
		return result;
	}

	/**
	 * Returns the length of longest type text in the list of data types. The text of a defined
	 * type is its definition, e.g. "Array< uint32_t >".
	 * @param list			The list of data types.
	 * @param withNamespace	If true, the own types of service are qualified by the namespace.
	 */
	public int getTypesMaxLen(CMFDataTypeList list, boolean withNamespace) {
		int result = 0;
		for ( CMFAbstractDataType dataType : list ) {
			String text = dataType.isDefined() ? dataType.variantOutput(mVariant) : getTypeName(dataType, withNamespace);
			result = Math.max(result, text.length());
		}
		return result;
	}

	/**
	 * Returns the type name of the parameter, the own types of service qualified by the namespace.
	 * @param param	The parameter.
	 */
	public String getTypeName(CMFAbstractParam param) {
		return getTypeName(param.getDataType(), true);
	}

	/**
	 * Returns the type name in the target language. Structures, enumerations and defined types
	 * of the service are named by their names.
	 * @param dataType		The data type.
	 * @param withNamespace	If true, the own types of service are qualified by the namespace.
	 */
	public String getTypeName(CMFAbstractDataType dataType, boolean withNamespace) {
		if ( dataType == null ) {
			return "";
		} else if ( dataType.isStructure() || dataType.isEnumerate() || dataType.isDefined() ) {
			return withNamespace ? getOwnNamespace() + IMFConstants.sNameSeparator + dataType.getName() : dataType.getName();
		} else {
			return dataType.variantOutput(mVariant);
		}
	}

	/**
	 * Returns the method as it is called, e.g. "RequestStart( const uint32_t & id )".
	 * @param method		The method.
	 * @param declaration	If true, the default values of parameters are added.
	 */
	public String getInterfaceAsMethod(CMFAbstractMethod method, boolean declaration) {
		String params = getInterfaceParameters(method, declaration);
		return method.getInterfaceName() + "( " + (params.isEmpty() ? "void" : params) + " )";
	}

	/**
	 * Returns the parameters of method, e.g. "const uint32_t & id, const bool & flag = true".
	 * @param method		The method.
	 * @param declaration	If true, the default values of parameters are added.
	 */
	public String getInterfaceParameters(CMFAbstractMethod method, boolean declaration) {
		StringBuilder result = new StringBuilder();
		for ( CMFParamElement param : method.getParameterList() ) {
			String value = getValue(param);
			result.append(result.length() == 0 ? "" : ", ")
				  .append("const ").append(getTypeName(param)).append(" & ").append(param.getName())
				  .append(declaration && param.hasValue() && value.isEmpty() == false ? " = " + value : "");
		}
		return result.toString();
	}

	/**
	 * Returns the parameters of structure constructor, e.g. "const uint32_t & _id".
	 * @param structure		The structure.
	 * @param declaration	Not used, the parameters have no default values.
	 */
	public String getInterfaceParameters(CMFDataTypeStructure structure, boolean declaration) {
		StringBuilder result = new StringBuilder();
		for ( Object field : structure.getElementList() ) {
			CMFAbstractParam param = (CMFAbstractParam)field;
			result.append(result.length() == 0 ? "" : ", ")
				  .append("const ").append(getTypeName(param)).append(" & _").append(param.getName());
		}
		return result.toString();
	}

	/**
	 * Declares the member of parameter, e.g. "uint32_t    mParamId".
	 * @param param		The parameter or attribute.
	 * @param maxType	The width of type column.
	 * @param prefix	The prefix of member name.
	 */
	public String declareParam(CMFAbstractParam param, int maxType, String prefix) {
		return alignText(getTypeName(param) + IMFConstants.SPACE, maxType) + prefix + getMember(param);
	}

	/**
	 * Declares the variable of parameter with value, e.g. "uint32_t    id      = 0".
	 * @param param		The parameter.
	 * @param maxType	The width of type column.
	 * @param prefix	The prefix of variable name.
	 * @param maxName	The width of name column.
	 * @param noValue	If true, the value is not added.
	 */
	public String declareParamValue(CMFAbstractParam param, int maxType, String prefix, int maxName, boolean noValue) {
		String result = declareParam(param, maxType, prefix);
		String value = getValue(param);
		if ( noValue == false && param.hasValue() && value.isEmpty() == false ) {
			result = alignText(result + IMFConstants.SPACE, maxType + maxName) + "= " + value;
		}
		return result;
	}

	/**
	 * Initializes the member of parameter, e.g. "mParamId( 0 )".
	 * @param param		The parameter or attribute.
	 * @param maxLen	The width of member name column.
	 * @param prefix	The prefix of member name.
	 */
	public String initParam(CMFAbstractParam param, int maxLen, String prefix) {
		String value = param.hasValue() ? getValue(param) : "";
		return alignText(prefix + getMember(param), maxLen) + "( " + value + (value.isEmpty() ? "" : " ") + ")";
	}

	/**
	 * Returns the name of parameter padded to the width, followed by its description.
	 * @param param		The parameter.
	 * @param len		The width of name column.
	 * @param prefix	The prefix of next lines of description.
	 */
	public String printParam(CMFAbstractParam param, int len, String prefix) {
		return alignText(param.getName() + IMFConstants.SPACE, len) + printDescription(param, prefix);
	}

	/**
	 * Returns the description of element, each next line starting with the prefix.
	 * @param elem		The element.
	 * @param prefix	The prefix of next lines.
	 */
	public String printDescription(IMFElement elem, String prefix) {
		String description = elem.getDescription() != null ? elem.getDescription().trim() : "";
		if ( description.isEmpty() )
			return IMFConstants.sMissed;

		StringBuilder result = new StringBuilder();
		for ( String line : description.split("\r?\n") ) {
			result.append(result.length() == 0 ? "" : mNewLine + prefix).append(line.trim());
		}
		return result.toString();
	}

/******************************************************************************
 * Private methods
 ******************************************************************************/

	/**
	 * Returns the namespace of document service.
	 */
	private String getOwnNamespace() {
		return getNamespace(mDocument.getDocumentOverview().getName());
	}

	/**
	 * Returns the member name, "m" and name for attributes.
	 */
	private static String getMember(CMFAbstractParam param) {
		return param instanceof CMFAttributeElement ? ((CMFAttributeElement)param).getInterfaceName() : param.getName();
	}

	/**
	 * Returns the value of parameter as it is written in the target language.
	 */
	private String getValue(CMFAbstractParam param) {
		String value = param.getValue();
		if ( param.isValueString() )
			return "\"" + value + "\"";
		if ( param.isValueEnum() && value.isEmpty() == false )
			return getOwnNamespace() + IMFConstants.sNameSeparator + value;
		return value;
	}
}
