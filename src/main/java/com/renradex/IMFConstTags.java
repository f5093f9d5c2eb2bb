package com.renradex;

/**
 * List of Service Interface and Service Component XML tags declaration. All tags with name
 * starts with ROOT_NODE_XXXXXXXX declares the name of the root documentation of XML,
 * other Tag_XXXXX are general XML tags.
 *
 */
public interface IMFConstTags {
	// Root nodes
	String ROOT_NODE_SERVICE_INTERFACE = "ServiceInterface";
	/**
	 * The root node name decides which kind of document a file holds.
	 */
	String ROOT_NODE_PREDEFINED_TYPES = "PredefinedTypes";
	String ROOT_NODE_SERVICE_COMPONENT = "ServiceComponent";
	
	//
	// General tags and their attributes
	//
	String ATTR_FORMAT_VERSION		= "FormatVesion";
	String TAG_NODE_OVERVIEW		= "Overview";
	String TAG_DESCRIPTION			= "Description";
	String TAG_VALUE				= "Value";
	String ATTR_NAME				= "Name";
	String ATTR_ID					= "ID";
	String ATTR_IS_REMOTE			= "isRemote";
	String ATTR_VERSION				= "Version";
	/**
	 * Tag and attribute texts are matched literally against XML files, so changing any spelling
	 * here stops existing files from being read.
	 */
	String ATTR_IS_DEPRECATED		= "isDepcrecated";
	String TAG_VARIANT				= "Variant";
	String TAG_CONTAINER			= "Container";
	String TAG_BASETYPE_KEY			= "BaseTypeKey";
	String TAG_BASETYPE_VALUE		= "BaseTypeValue";
	String TAG_NAMESPACE			= "Namespace";
	String TAG_INCLUDE				= "Include";
	String TAG_LOCATION				= "Location";
	String TAG_THREAD				= "Thread";
	String TAG_COMP_REFERENCE		= "Reference";
	/**
	 * This is a child tag and differs from the root name ROOT_NODE_SERVICE_COMPONENT.
	 */
	String TAG_COMPONENT			= "Component"; // Component node
	
	// Array tags
	String TAG_FIELD_LIST			= "FieldList";
	String TAG_ATTRIBUTE_LIST		= "AttributeList";
	String TAG_DATATYPE_LIST		= "DataTypeList";
	String TAG_METHOD_LIST			= "MethodList";
	String TAG_PARAMETER_LIST		= "ParamList";
	String TAG_CONSTANT_LIST		= "ConstantList";
	String TAG_INCLUDE_LIST			= "IncludeList";
	String TAG_ROLE_LIST			= "RoleNameList";
	String TAG_SERVICE_LIST			= "ProvidedServiceList";
	String TAG_THREAD_LIST			= "ThreadList";
	String TAG_DEPEND_SERVICE_LIST	= "DependentServiceList";
	
	// Conditional Tags
	String TAG_DEPRECATE_HINT		= "DeprecateHint";
	
	//
	// Basic element tags
	//
	String TAG_NODE_DATA_TYPE		= "DataType";
	String TAG_NODE_ENUM_ENTRY		= "EnumEntry";
	String TAG_ROLE_NAME			= "RoleName";
	String TAG_SERVICE				= "Service";
	
	// Attributes of basic elements
	String ATTR_DATA_DEFAULT_VALUE	= "DefaultValue";
	String ATTR_HAS_KEY_TYPENAME	= "HasKey";
	String ATTR_HAS_VALUE_TYPENAME	= "HasValue";
	String ATTR_TYPE				= "Type";
	String ATTR_VALUES				= "Values";
	String ATTR_STACK_SIZE			= "StackSize";
	String ATTR_WATCHDOG_TIMEOUT	= "WatchdogTimeout";
	String ATTR_THREAD_PRIORITY		= "Priority";
	/**
	 * It has the same text as TAG_ROLE_NAME. One is read as an attribute and the other as a tag.
	 */
	String ATTR_ROLE_NAME			= "RoleName";
	
	//
	// Data parsing
	//
	
	String TAG_NODE_PARAMETER		= "Parameter";
	String TAG_NODE_FIELD			= "Field";
	String TAG_NODE_ATTRIBUTE		= "Attribute";
	String TAG_NODE_CONSTANT		= "Constant";
	
	String ATTR_IS_DEFAULT			= "IsDefault";
	
	/**
	 * It has the same text as TAG_NODE_DATA_TYPE but is used as an attribute.
	 */
	String ATTR_DATA_TYPE			= "DataType";
	String ATTR_NOTIFY				= "Notify";
	
	// Method tags and attributes
	
	String TAG_METHOD				= "Method";
	String ATTR_METHOD_TYPE			= "MethodType";
	
	String ATTR_RESPONSE			= "Response";
	
	/**
	 * Lower case, unlike the other names; the match is case sensitive.
	 */
	String ATTR_IMPORT				= "import";
	
}
