package com.renradex;

/**
 * Interface of static constant values, like tags, names and values. 
 *
 */
public interface IMFConstants {
	// Default version value
	public static final CMFVersion sDefaultVersion	= new CMFVersion(0, 1, 0);
	/**
	 * CMFVersion fields are public, so assigning to this shared instance changes the constant for
	 * every user. CMFVersion.isValid compares against it.
	 */
	public static final CMFVersion sInvalidVersion	= new CMFVersion();
	
	//
	// Global string constants
	//
	public static final String sExtensionServiceInterface	= "siml";  // Service Interface extension value
	/**
	 * Extensions are stored without the dot, matching the output of CMFUtilities.extractExtension.
	 */
	public static final String sExtensionServiceComponent	= "scml";  // Service Component extension value
	public static final String sServiceInterfaceNewName		= "NewServiceInterface"; // Default caption of empty Service Interface
	public static final String sServiceComponentNewName		= "NewServiceComponent"; // Default caption of empty Service Component

	// Static values
	public static final String sValueTrue			= "true";	// String value of true boolean flag
	public static final String sValueFalse			= "false";  // String value of false boolean flag
	public static final String sOneInt				= "1";	    // String value of positive integer
	/**
	 * CMFUtilities.stringToInteger parses this in place of a null text.
	 */
	public static final String sZeroInt				= "0";      // String value of zero integer
	public static final String sOneFloat			= "1.0";    // String value of positive float
	public static final String sZeroFloat			= "0.0";    // String value of zero float
	
	// Paths to resources
	public static final String sPredefinedDataTypeResource	= "data/datatype.xml";   // Path of predefined data resources
	
	// Key words
	public static final String sNewDataType			= "NewDataType";        // Default name of new Data Type
	public static final String sNewEnumEntryName	= "NewEnumarator";      // Default name of new Enumerator entry
	public static final String sNewParameterName	= "NewParameter"; // Default name of new function parameter
	public static final String sNewMethodName		= "NewAbstractMethod";	 	// Default name of new function
	public static final String sNewIncludeName		= "NewInclude";			// Default name of new include item

	// Notify values
	public static final String sNotifyOnChange		= "OnChange";	// On change notification policy
	public static final String sNotifyAlways		= "Always";
	
	// Data Type names
	public static final String sDataTypeNamePrimitive	 = "Primitive";    // Primitive data types, like Int16, Int8, Int32, Float etc ...
	public static final String sDataTypeNameBasic 		 = "Basic";        // Includes PRIMITIVE types, Boolean, and string
	public static final String sDataTypeNameContainer	 = "Container";		// Basic + struct + nested structures, arrays, data containers
	public static final String sDataTypeNameImported	 = "Imported";		// Unknown and imported types
	public static final String sDataTypeNameDefinedType	 = "DefinedType";	// Defined data types, like Command, Return ...
	public static final String sDataTypeNameEnumerate	 = "Enumerate";		// Enumerate types
	public static final String sDataTypeNameStructure	 = "Structure";		// Structure types
	
	// Parameter types
	public static final String sParamTypeField			= "Field";        // Field parameter type
	public static final String sParamTypeEnumId			= "EnumId";       // Enumerator parameter type
	public static final String sParamTypeFuncParam		= "Parameter";    // Function parameter parameter type
	public static final String sParamTypeAttribute		= "Attribute";    // Attribute parameter type
	public static final String sParamTypeConstant		= "Constant";     // Constant parameter type
	
	// Method types
	public static final String sMethodRequest			= "Request";      // Method of type Request 
	public static final String sMethodResponse			= "Response";   // Method of type Response
	public static final String sMethodBroadcast			= "Broadcast";    // Method of type Broadcast
	public static final String sMethodGet				= "Get";			// Method of type Get
	public static final String sMethodSet				= "Set";			// Method of type Set
	
	// Commonly use strings
	public static final String sNameSeparator 			= "::";
	/**
	 * CMFUtilities returns this as the result when nothing is found.
	 */
	public static final String sEmptyString 			= "";				// Empty string
	public static final String sNullString 				= "<NULL>";
	
	// Integers
	public static final int sInvalidPosition				= -1;   // Invalid position value
	public static final int sIgnoreIndex					= Integer.MAX_VALUE;
	/**
	 * Valid element IDs are positive, so 0 means invalid.
	 */
	public static final int sInvalidElementId				= 0;
	/**
	 * It has the same value as sInvalidElementId.
	 */
	public static final int sPredefineTypeId				= 0;
	public static final int sThreadNameMaxLength			= 32;
	
	// Service and component identometers 
	public static final String sPrefixNamespace			= "NE";		// Namespace
	public static final String sPrefixClass				= "CE";		// Class
	public static final String sPrefixInterface			= "IE";		// Interface
	public static final String sStub					= "Stub";	// Stub prefix
	public static final String sProxy					= "Proxy";	// Proxy prefix
	public static final String sClient					= "ClientBase";	// Client class
	public static final String sEvents					= "Events";		// Events class
	public static final String sEventRequest			= "RequestEvent";
	public static final String sEventNotify				= "NotifyRequestEvent";
	public static final String sEventResponse			= "ResponseEvent";
	public static final String sEventNotification		= "NotificationEvent";
	public static final String sEventServiceAvailable 	= "ServiceAvailableEvent";

	// C++ strings
	public static final String sExtCppSource			= ".cpp";
	public static final String sExtCppHeader			= ".hpp";
	/**
	 * These are dotless forms of sExtCppSource and sExtCppHeader, for comparison with extracted
	 * extensions.
	 */
	public static final String sCppSource				= "cpp";
	public static final String sCppHeader				= "hpp";
	
	// Char constants
	public static final char DOT 			= '.';
	public static final char UNDERLINE		= '_';
	public static final char SPACE 			= ' ';
	public static final char NEWLINE 		= '\n';
	public static final char COMMA			= ',';
	/**
	 * Backslash, escaped in the char literal.
	 */
	public static final char SEP_DOS			= '\\';
	public static final char SEP_UNIX			= '/';
	
	public static final String SPACE_1		= " ";
	public static final String SPACE_2		= "  ";
	public static final String SPACE_3		= "   ";
	public static final String SPACE_4		= "    ";
	public static final String SPACE_5		= "     ";
	public static final String SPACE_6		= "      ";
	public static final String SPACE_7		= "       ";
	public static final String SPACE_8		= "        ";
	public static final String SPACE_9		= "         ";
	public static final String SPACE_10		= "          ";
	public static final String SPACE_11		= "           ";
	public static final String SPACE_12		= "            ";
	public static final String SPACE_14		= "              ";
	/**
	 * TXT_NL is CR LF, while TXT_NLX is LF only.
	 */
	public static final String TXT_NL		= "\r\n";
	public static final String TXT_NLX			= "\n";

	// Settings
	public static final String	DEFAULT_OUTPUT_DIR		= "gen/";
	public static final String	DIR_HEADERS				= "private/";
	public static final String	DIR_SI_HEADERS			= "";
	public static final String	DIR_SI_SOURCES			= "private/";
	public static final String	DIR_SOURCES 			= "";
	public static final String	DEFAULT_DIR_CB_SCRIPT	= "gen/";
	public static final String	NAMESPACE_SEPARATE		= "::";
	public static final int		TAB_SIZE				= 4;
	
	public static final String	sMessageId 				= "MSG_ID_";
	/**
	 * It has the same text as sMessageId.
	 */
	public static final String	MSG_ID_ATTRIBUTE		= "MSG_ID_";
	public static final String	MSG_ID_REQUEST			= "MSG_ID_Request";
	public static final String	MSG_ID_RESPONSE			= "MSG_ID_Response";
	public static final String	MSG_ID_BROADCAST		= "MSG_ID_Broadcast";
	
	/**
	 * These hold the same text as sValueTrue and sValueFalse.
	 */
	public static final String	STR_VALUE_TRUE			= "true";
	public static final String	STR_VALUE_FALSE			= "false";
	
	/**
	 * The scope character is the underline character.
	 */
	public static final char sScope				= UNDERLINE;
	public static final String sMissed				= "DESCRIPTION MISSED";
}
