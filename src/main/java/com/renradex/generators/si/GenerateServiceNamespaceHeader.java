/*
 * Produces the text of a C++ header that declares one service interface namespace and its inline
 * code. The header has an include guard, a banner, includes, name and version constants, user
 * constants, data types, a message ID enum, lookup function declarations and ID arrays. After the
 * namespace come inline implementations for enums, structures and message IDs. The static create
 * method hands a line separator to the new instance through a shared static. generate then reads a
 * CMFServiceInterfaceDocument from the generator argument and appends fixed TEXT_ fragments,
 * interleaved with model values, into one buffer. A CMFAlign helper computes column widths so
 * names, types and initializers line up. The custom data type list is walked twice, once for
 * declarations and once for implementations, with the same filter.
 */
package com.renradex.generators.si;

import com.renradex.CMFLogger;
import com.renradex.IMFElement;
import com.renradex.IMFTemplateGenerator;
import com.renradex.common.CMFAbstractDataType;
import com.renradex.common.CMFAbstractDataTypeCustom;
import com.renradex.common.CMFAbstractParam;
import com.renradex.common.CMFAttributeElement;
import com.renradex.common.CMFConstantElement;
import com.renradex.common.CMFConstantList;
import com.renradex.common.CMFDataTypeDefinedType;
import com.renradex.common.CMFDataTypeEnumerate;
import com.renradex.common.CMFDataTypeStructure;
import com.renradex.common.CMFIncludeElement;
import com.renradex.si.CMFInformationMethod;
import com.renradex.si.CMFRequestMethod;
import com.renradex.si.CMFResponseMethod;
import com.renradex.si.CMFSIAttributeList;
import com.renradex.si.CMFSIMethodList;
import com.renradex.si.CMFSIOverview;
import com.renradex.si.CMFServiceInterfaceDocument;
import com.renradex.si.CMFServiceInterfaceGenerator;
import com.renradex.si.IMFServiceInterface;
import com.renradex.util.CMFAlign;
import com.renradex.util.CMFDate;

import java.util.ArrayList;

/**
 * Template generator whose whole output is built in generate. An instance holds only its line
 * separator, its text fragments and a logger that is replaced on every call.
 */
public class GenerateServiceNamespaceHeader implements IMFTemplateGenerator
{
  /**
   * Line terminator passed to the instance being created.
   */
  protected static String nl;

  /**
   * Create and returns instance of generator
   * @param lineSeparator   The line terminator used in generated text
   */
  public static synchronized GenerateServiceNamespaceHeader create(String lineSeparator)
  {
    // The static is read by the NL field initializer while the constructor runs. The method is
    // synchronized so two threads creating generators at once cannot swap each other's separators
    // between this assignment and the construction.
    nl = lineSeparator;
    GenerateServiceNamespaceHeader result = new GenerateServiceNamespaceHeader();
    // Clearing the static afterwards means a generator constructed directly, without create, falls
    // back to the system line separator rather than the last one passed here.
    nl = null;
    return result;
  }

  /**
   * Line terminator for generating text.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  
  /**
   * Generating text template
   */
  protected final String TEXT_1 = "//////////////////////////////////////////////////////////////////////////" + NL + "// Begin generate ";
  /**
   * Like every TEXT_ fragment, this one embeds NL when the instance is constructed. Instance
   * initializers run in textual order, so NL has to stay declared above the fragments for them to
   * carry the chosen separator.
   */
  protected final String TEXT_2 = " file" + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "#ifndef  ";
  protected final String TEXT_3 = NL + "#define  ";
  protected final String TEXT_4 = NL + NL + "/************************************************************************" + NL + " * (c) copyright    ";
  protected final String TEXT_5 = NL + " *                  Create by Examplesoft code generator tool from source ";
  protected final String TEXT_6 = "." + NL + " * Generated at     ";
  protected final String TEXT_7 = NL + " ************************************************************************/" + NL + NL + "/************************************************************************" + NL + " * \\file            ";
  protected final String TEXT_8 = NL + " * \\ingroup         ";
  protected final String TEXT_9 = " Service Interface" + NL + " * \\brief           This is an automatic generated code of ";
  /**
   * Fragments that end in an open quote, like this one, are completed in generate by the include
   * path prefix followed by the next fragment. That yields lines such as #include
   * "<prefix>base/GEGlobal.h".
   */
  protected final String TEXT_10 = " Service Interface Namespace declaration." + NL + " ************************************************************************/" + NL + NL + "/************************************************************************" + NL + " * Include files" + NL + " ************************************************************************/" + NL + "#include \"";
  protected final String TEXT_11 = "base/GEGlobal.h\"" + NL + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "// Dependency includes" + NL + "//////////////////////////////////////////////////////////////////////////";
  protected final String TEXT_12 = NL + "#include \"";
  protected final String TEXT_13 = "\"";
  protected final String TEXT_14 = NL + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "// Mandatory includes" + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "#include \"";
  protected final String TEXT_15 = "base/IEIOStream.hpp\"" + NL + "#include \"";
  protected final String TEXT_16 = "base/CEVersion.hpp\"" + NL + "#include \"";
  protected final String TEXT_17 = "component/NEService.hpp\"" + NL + NL + "/************************************************************************" + NL + " * Dependencies" + NL + " ************************************************************************/" + NL + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "// ";
  protected final String TEXT_18 = " namespace declaration Begin" + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "/**" + NL + " *" + NL + " * \\brief   ";
  protected final String TEXT_19 = " Service Interface defined constants, " + NL + " *          types and structures message IDs, global static methods." + NL + " *" + NL + " *          ";
  protected final String TEXT_20 = NL + " *" + NL + " **/" + NL + "namespace   ";
  protected final String TEXT_21 = NL + "{" + NL + NL + "/************************************************************************/" + NL + "// Service Interface constants" + NL + "/************************************************************************/" + NL + "    /**" + NL + "     * \\brief   Service Interface Name" + NL + "     *          ";
  /**
   * Together with TEXT_23 this emits the service name constant as const, an aligned type and name,
   * and then = "ServiceName" with the value inserted between the quotes.
   */
  protected final String TEXT_22 = "::ServiceName" + NL + "     **/" + NL + "    const ";
  protected final String TEXT_23 = "= \"";
  protected final String TEXT_24 = "\";" + NL + "    /**" + NL + "     * \\brief   Implemented Version" + NL + "     *          ";
  protected final String TEXT_25 = "::InterfaceVersion" + NL + "     **/" + NL + "    const ";
  /**
   * Closes the quoted value of the version constant, so the version is written as a string literal
   * that initializes a CEVersion.
   */
  protected final String TEXT_26 = "\";";
  protected final String TEXT_27 = NL + NL + "    /**" + NL + "     * \\brief   ";
  protected final String TEXT_28 = NL + "     *          ";
  protected final String TEXT_29 = "::";
  protected final String TEXT_30 = NL + "     **/" + NL + "    const ";
  /**
   * A shared statement terminator. It ends constants, typedefs and structure field declarations.
   */
  protected final String TEXT_31 = ";";
  protected final String TEXT_32 = NL + NL + "/************************************************************************/" + NL + "// Service Interface data types" + NL + "/************************************************************************/" + NL;
  protected final String TEXT_33 = NL + "     **/" + NL + "     typedef    ";
  protected final String TEXT_34 = "   ";
  protected final String TEXT_35 = NL + "     *          Every field of structure should have default constructor." + NL + "     *          ";
  protected final String TEXT_36 = NL + "     **/" + NL + "    struct ";
  /**
   * Opens the structure body and declares the default constructor. The following fragments declare
   * the initializing constructor, copy constructor, destructor, assignment, equality, inequality
   * and unsigned int conversion. Their definitions are emitted later in the second pass over the
   * data types.
   */
  protected final String TEXT_37 = NL + "    {" + NL + "    " + NL + "    //////////////////////////////////////////////////////////////////////////" + NL + "    // Constructor/ destructor" + NL + "    ///////////////////////////////////////////////////////////////////////////" + NL + "        " + NL + "        /**" + NL + "         * \\brief   Default constructor. Every field of structure should have default constructor." + NL + "         **/" + NL + "        inline ";
  protected final String TEXT_38 = "( void );" + NL + NL + "        /**" + NL + "         * \\brief   Initialize ";
  protected final String TEXT_39 = " data by setting parameters." + NL + "         **/" + NL + "        inline ";
  protected final String TEXT_40 = "( ";
  protected final String TEXT_41 = " );" + NL + NL + "        /**" + NL + "         * \\brief   Copies data from given source. Every filed of structure should have copy constructor." + NL + "         * \\param   src     The source of ";
  protected final String TEXT_42 = " structure to copy data" + NL + "         **/" + NL + "        inline ";
  protected final String TEXT_43 = "( const ";
  protected final String TEXT_44 = " & src );" + NL + NL + "        /**" + NL + "         * \\brief   Destructor. No extra function is called, every field of structure should be able to be cleaned." + NL + "         **/" + NL + "        inline ~";
  protected final String TEXT_45 = "( void );" + NL + "    " + NL + "    //////////////////////////////////////////////////////////////////////////" + NL + "    // Basic operators" + NL + "    ///////////////////////////////////////////////////////////////////////////" + NL + "        " + NL + "        /**" + NL + "         * \\brief   Copies data from given source" + NL + "         * \\param   src     The source of ";
  protected final String TEXT_46 = " structure to copy data." + NL + "         **/" + NL + "        inline const ";
  protected final String TEXT_47 = " & operator = ( const ";
  protected final String TEXT_48 = " & src );" + NL + "        " + NL + "        /**" + NL + "         * \\brief   Checks equality and returns true if 2 instances of ";
  protected final String TEXT_49 = " are equal" + NL + "         * \\param   other   The instance of ";
  protected final String TEXT_50 = " to compare" + NL + "         * \\return  Returns true if 2 instances are equal" + NL + "         **/ " + NL + "        inline bool operator == ( const ";
  protected final String TEXT_51 = " & other ) const;" + NL + "        " + NL + "        /**" + NL + "         * \\brief   Checks inequality and returns true if 2 instances of ";
  protected final String TEXT_52 = " are not equal" + NL + "         * \\param   other   The instance of ";
  protected final String TEXT_53 = " to compare" + NL + "         * \\return  Returns true if 2 instances are not equal" + NL + "         **/ " + NL + "        inline bool operator != ( const ";
  protected final String TEXT_54 = " & other ) const;" + NL + NL + "        /**" + NL + "         * \\brief   Converts data to unsigned int, which might be used as a hash key value in map object." + NL + "         *          The conversion is a sum of each field of structure" + NL + "         **/" + NL + "         inline operator unsigned int ( void ) const;" + NL + NL + "    //////////////////////////////////////////////////////////////////////////" + NL + "    // ";
  protected final String TEXT_55 = " fields" + NL + "    ///////////////////////////////////////////////////////////////////////////" + NL;
  protected final String TEXT_56 = NL + "        /**" + NL + "         * \\brief   ";
  protected final String TEXT_57 = NL + "         **/";
  protected final String TEXT_58 = NL + "         ";
  protected final String TEXT_59 = NL + "    };";
  protected final String TEXT_60 = NL + "    " + NL + "    /**" + NL + "     * \\brief   ";
  protected final String TEXT_61 = NL + "     **/" + NL + "    enum ";
  protected final String TEXT_62 = NL + "    {";
  protected final String TEXT_63 = NL + "        ";
  protected final String TEXT_64 = NL + "    };" + NL + "    /**" + NL + "     * \\brief   Returns string value of ";
  protected final String TEXT_65 = NL + "     **/" + NL + "    inline const char * GetString( ";
  protected final String TEXT_66 = " enumValue );";
  protected final String TEXT_67 = NL + NL + "/************************************************************************" + NL + " * Service Message IDs" + NL + " ************************************************************************/" + NL + "    /**" + NL + "     * \\brief   ";
  protected final String TEXT_68 = "::eMessageIDs" + NL + "     *          ";
  /**
   * Opens the eMessageIDs enum. Request, response, broadcast and attribute IDs follow in that
   * order, then the two reserved IDs.
   */
  protected final String TEXT_69 = " Service interface defined message IDs" + NL + "     **/" + NL + "    typedef enum E_MessageIDs" + NL + "    {" + NL + "    /************************************************************************" + NL + "     * Request IDs" + NL + "     ************************************************************************/";
  protected final String TEXT_70 = NL + "        /**" + NL + "         * \\brief   Request ID: ";
  protected final String TEXT_71 = NL + "         *          ";
  /**
   * Placed after each request, response and broadcast ID so that the enum line ends with a C++
   * comment showing the matching method signature.
   */
  protected final String TEXT_72 = " // void ";
  protected final String TEXT_73 = NL + "     " + NL + "    /************************************************************************" + NL + "     * Response IDs" + NL + "     ************************************************************************/";
  protected final String TEXT_74 = NL + "        /**" + NL + "         * \\brief   Response ID: ";
  protected final String TEXT_75 = "     " + NL + "    /************************************************************************" + NL + "     * Broadcast IDs" + NL + "     ************************************************************************/";
  protected final String TEXT_76 = NL + "        /**" + NL + "         * \\brief   Broadcast ID: ";
  protected final String TEXT_77 = NL + "     " + NL + "    /************************************************************************" + NL + "     * Attributes IDs" + NL + "     ************************************************************************/";
  protected final String TEXT_78 = NL + "        /**" + NL + "         * \\brief   Attribute ID: ";
  protected final String TEXT_79 = " // ";
  protected final String TEXT_80 = " ";
  protected final String TEXT_81 = NL + "     " + NL + "    /************************************************************************" + NL + "     * Reserved constant IDs" + NL + "     ************************************************************************/" + NL + "        /**" + NL + "         * \\brief   ID of empty function" + NL + "         **/";
  protected final String TEXT_82 = NL + "        /**" + NL + "         * \\brief   ID of invalid call" + NL + "         **/";
  protected final String TEXT_83 = NL + "     " + NL + "    } eMessageIDs;" + NL + "    /**" + NL + "     * \\brief   Returns string value of ";
  protected final String TEXT_84 = "::eMessageIDs" + NL + "     **/" + NL + "    inline const char * GetString( ";
  protected final String TEXT_85 = "::eMessageIDs msgId );" + NL + "     " + NL + "/************************************************************************" + NL + " * Service Interface standard functions and variables" + NL + " ************************************************************************/" + NL + " " + NL + "    /**" + NL + "     * \\brief   Creates and returns Service Interface Data" + NL + "     **/";
  protected final String TEXT_86 = NL + "    ";
  protected final String TEXT_87 = "const NEService::SInterfaceData & CreateInterfaceData( void );" + NL + NL + "    /**" + NL + "     * \\brief   Returns the mapped Response ID of give Request ID." + NL + "     **/";
  protected final String TEXT_88 = "::eMessageIDs GetResponseId( ";
  protected final String TEXT_89 = "::eMessageIDs reqId );" + NL + NL + "    /**" + NL + "     * \\brief   Returns the mapped Response ID of give Request ID." + NL + "     **/";
  protected final String TEXT_90 = "::eMessageIDs GetRequestId( ";
  /**
   * Opens the RequestIds array. generate fills it with request IDs, or with a single
   * MSG_ID_INVALID entry when there are none.
   */
  protected final String TEXT_91 = "::eMessageIDs respId );" + NL + NL + "    /**" + NL + "     * \\brief   Array of supported Request IDs" + NL + "     **/" + NL + "    const eMessageIDs    RequestIds[] = " + NL + "    {";
  protected final String TEXT_92 = NL + "        MSG_ID_INVALID  /* There are no requests. Set Invalid message ID */";
  protected final String TEXT_93 = NL + "    };" + NL + "    /**" + NL + "     * \\brief   Number of supported Request entries" + NL + "     **/" + NL + "    const unsigned int NumberofRequests     = MACRO_ARRAYLEN(RequestIds);" + NL + NL + "    /**" + NL + "     * \\brief   Array of supported Response IDs" + NL + "     **/" + NL + "    const eMessageIDs    ResponseIds[] = " + NL + "    {";
  /**
   * A bare line separator. It divides the response IDs from the broadcast IDs in the ResponseIds
   * array and ends the whole output.
   */
  protected final String TEXT_94 = NL;
  protected final String TEXT_95 = NL + "        MSG_ID_INVALID  /* There are no responses. Set Invalid message ID */";
  protected final String TEXT_96 = NL + "    };" + NL + "    /**" + NL + "     * \\brief   Number of supported Response entries" + NL + "     **/" + NL + "    const unsigned int  NumberofResponses   = MACRO_ARRAYLEN(ResponseIds);" + NL + NL + "    /**" + NL + "     * \\brief   Array of supported Attribute IDs" + NL + "     **/" + NL + "    const eMessageIDs    AttributeIds[] =" + NL + "    {";
  protected final String TEXT_97 = NL + "        MSG_ID_INVALID  /* There are no attributes. Set Invalid message ID */";
  protected final String TEXT_98 = NL + "    };" + NL + "    /**" + NL + "     * \\brief   Number of supported Attribute entries" + NL + "     **/" + NL + "    const unsigned int NumberofAttributes   = MACRO_ARRAYLEN(AttributeIds);" + NL + NL + "}" + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "// ";
  protected final String TEXT_99 = " inline functions implementation" + NL + "//////////////////////////////////////////////////////////////////////////" + NL + NL + "/************************************************************************" + NL + " * \\brief   Declare and implement ";
  protected final String TEXT_100 = " methods" + NL + " ************************************************************************/" + NL + NL + "IMPLEMENT_STREAMABLE( ";
  protected final String TEXT_101 = "::eMessageIDs );";
  protected final String TEXT_102 = NL + NL + "/************************************************************************" + NL + " * ";
  protected final String TEXT_103 = " enum declare streamable" + NL + " ************************************************************************/" + NL + "IMPLEMENT_STREAMABLE( ";
  protected final String TEXT_104 = " )" + NL + NL + "/**" + NL + " * Return string value of ";
  protected final String TEXT_105 = NL + " **/" + NL + "inline const char * ";
  protected final String TEXT_106 = "::GetString( ";
  protected final String TEXT_107 = " enumValue )" + NL + "{" + NL + "    switch ( enumValue )" + NL + "    {";
  protected final String TEXT_108 = NL + "    case    ";
  protected final String TEXT_109 = ":" + NL + "        return \"";
  /**
   * The default branch of a generated enum GetString. It asserts and returns an error text for any
   * value outside the listed entries.
   */
  protected final String TEXT_110 = NL + "    default:" + NL + "        ASSERT(false);" + NL + "        return \"ERROR: Unexpected ";
  protected final String TEXT_111 = " value!\";" + NL + "    }" + NL + "}";
  protected final String TEXT_112 = " strcuture inline implementation" + NL + " ************************************************************************/" + NL + "/**" + NL + " * Every field of structure should have default constructor." + NL + " **/" + NL + "inline ";
  protected final String TEXT_113 = "( void )";
  protected final String TEXT_114 = NL + "{   /* do nothing */    }" + NL + NL + "inline ";
  protected final String TEXT_115 = " )";
  /**
   * In the initializing constructor, each field is initialized from an argument whose name is the
   * field name with a leading underscore.
   */
  protected final String TEXT_116 = "( _";
  protected final String TEXT_117 = " & src )";
  protected final String TEXT_118 = "( src.";
  protected final String TEXT_119 = "::~";
  protected final String TEXT_120 = "( void )" + NL + "{   /* do nothing */    }" + NL + NL + "inline const ";
  protected final String TEXT_121 = " & ";
  protected final String TEXT_122 = "::operator = ( const ";
  /**
   * The generated assignment compares addresses first, so assigning a structure to itself copies
   * no fields.
   */
  protected final String TEXT_123 = " & src )" + NL + "{" + NL + "    if ( static_cast<const ";
  protected final String TEXT_124 = " *>(this) != &src )" + NL + "    {";
  protected final String TEXT_125 = NL + "            this->";
  protected final String TEXT_126 = "= src.";
  protected final String TEXT_127 = NL + "    }" + NL + "    return (*this);" + NL + "}" + NL + NL + "inline bool ";
  protected final String TEXT_128 = "::operator == ( const ";
  protected final String TEXT_129 = " & other ) const" + NL + "{" + NL + "    if ( static_cast<const ";
  protected final String TEXT_130 = " *>(this) != &other )" + NL + "    {" + NL + "        return (";
  protected final String TEXT_131 = NL + "                ";
  protected final String TEXT_132 = "(this->";
  protected final String TEXT_133 = "== other.";
  protected final String TEXT_134 = ")";
  /**
   * Closes the generated equality operator. Comparing an object with itself returns true without
   * testing fields.
   */
  protected final String TEXT_135 = NL + "                );" + NL + "    }" + NL + "    else" + NL + "    {" + NL + "        return true;" + NL + "    }" + NL + "}" + NL + NL + "inline bool ";
  protected final String TEXT_136 = "::operator != ( const ";
  protected final String TEXT_137 = "!= other.";
  /**
   * Closes the generated inequality operator. Comparing an object with itself returns false
   * without testing fields.
   */
  protected final String TEXT_138 = NL + "                );" + NL + "    }" + NL + "    else" + NL + "    {" + NL + "        return false;" + NL + "    }" + NL + "}" + NL + NL + "inline ";
  protected final String TEXT_139 = "::operator unsigned int ( void ) const" + NL + "{" + NL + "    return (";
  protected final String TEXT_140 = NL + "            ";
  protected final String TEXT_141 = "static_cast<unsigned int>( ";
  protected final String TEXT_142 = NL + "            );" + NL + "}" + NL + NL + "/**" + NL + " * Encode and decode ";
  protected final String TEXT_143 = " structure" + NL + " **/" + NL + "inline const IEInStream & operator >> ( const IEInStream & stream, ";
  protected final String TEXT_144 = " & input )" + NL + "{";
  protected final String TEXT_145 = NL + "    stream >> input.";
  protected final String TEXT_146 = NL + "    return stream;" + NL + "}" + NL + NL + "inline IEOutStream & operator << ( IEOutStream & stream, const ";
  protected final String TEXT_147 = " & output )" + NL + "{";
  protected final String TEXT_148 = NL + "    stream << output.";
  protected final String TEXT_149 = NL + "    return stream;" + NL + "}";
  protected final String TEXT_150 = NL + NL + "/**" + NL + " * Returns string value of ";
  protected final String TEXT_151 = "::eMessageIDs" + NL + " **/" + NL + "inline const char * ";
  protected final String TEXT_152 = "::eMessageIDs msgId )" + NL + "{" + NL + "    switch ( msgId )" + NL + "    {";
  protected final String TEXT_153 = NL + NL + "    case ";
  protected final String TEXT_154 = "::MSG_ID_NO_PROCEED:" + NL + "        return \"";
  protected final String TEXT_155 = "::MSG_ID_NO_PROCEED\";" + NL + "        " + NL + "    case ";
  protected final String TEXT_156 = "::MSG_ID_INVALID:" + NL + "        return \"";
  protected final String TEXT_157 = "::MSG_ID_INVALID\";" + NL + "    default:" + NL + "        ASSERT(false);" + NL + "        return \"ERROR: Undefined ";
  protected final String TEXT_158 = "::eMessageIDs value!\";" + NL + "    }" + NL + "}" + NL + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "// ";
  protected final String TEXT_159 = " namespace declaration End" + NL + "//////////////////////////////////////////////////////////////////////////" + NL + NL + "#endif   // ";
  protected final String TEXT_160 = NL + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "// End generate ";
  protected final String TEXT_161 = " file" + NL + "//////////////////////////////////////////////////////////////////////////";

  /**
   * Generator logger instance
   */
  protected CMFLogger mLogger = null;

  /**
   * Returns the description of element. 
   * If the description is missing, returns default value indicating that description is missing.
   * @param elem    The element to read the description
   * @return  Returns description of element
   */
  public String getDescription( IMFElement elem )
  {
    String description = elem.getDescription();
    // An empty description is replaced by the fixed placeholder text. The element must return a
    // non-null string, since isEmpty is called on it directly.
    return description.isEmpty() ? "DESCRIPTION MISSED" : description;
  }

  /**
   * Generates the text for output.
   */
  @Override
  public String generate(Object argument)
  {
    // All output accumulates in this one buffer, which is turned into a string only at the very
    // end.
    final StringBuffer stringBuffer = new StringBuffer();

    // start generating text
    mLogger = new CMFLogger(GenerateServiceNamespaceHeader.class);

    // prepare data
    CMFServiceInterfaceGenerator siGen = (CMFServiceInterfaceGenerator)argument;
    // The argument must be a CMFServiceInterfaceGenerator whose document is a
    // CMFServiceInterfaceDocument, or these casts throw ClassCastException.
    CMFServiceInterfaceDocument doc = (CMFServiceInterfaceDocument)siGen.getDocument();
    CMFDate date = siGen.getNow();
    // Every alignment, type name and description below is produced for the C++ variant, and
    // multi-line text uses this instance's separator.
    CMFAlign align = new CMFAlign( doc, CMFAbstractDataType.eVariant.VariantCpp, NL);
    CMFSIOverview siOverview    = (CMFSIOverview)doc.getDocumentOverview();
    CMFConstantList ListConsts  = doc.getConstantList();
    CMFSIAttributeList ListAttributes      = (CMFSIAttributeList)(doc.getAttributeList() );
    CMFSIMethodList ListMethods  = (CMFSIMethodList)doc.getMethodList();
    // Only includes that apply to the C++ variant are listed in the dependency section.
    ArrayList<CMFIncludeElement> ListIncludes = doc.getUsedIncludes(align.getVariant());
    ArrayList<CMFRequestMethod> ListRequests = ListMethods.getRequestList();
    ArrayList<CMFResponseMethod> ListResponses  = ListMethods.getResponseList();
    ArrayList<CMFInformationMethod> ListBroadcasts = ListMethods.getBroadcastList();
    ArrayList<CMFAbstractDataTypeCustom> ListDataTypes = doc.getCustomTypeList();
    ArrayList<IMFServiceInterface> ListInterface = doc.getInterfaceMembers();
    String ServiceName         = siOverview.getServiceName();
    String Namespace           = siGen.getNamespace();
    String HeaderFile          = siGen.getNamespaceHeader();
    // The header file name converted into a constant form. It serves as the #ifndef and #define
    // guard and is repeated after #endif.
    String HeaderDefine        = align.makeConstant(HeaderFile, true );
    int    TypeMaxLen          = align.getTypesMaxLen( ListConsts, true );
    int    ParamMaxLen         = align.getNamesMaxLen( ListConsts );
    String comma               = "";
    // The library export value is used later through isEmpty, so it must be non-null. An empty
    // value means the three function declarations get no extern prefix.
    String ExportValue         = siGen.getCommandLine().mLibraryExport;
    String constStr            = "char * const";
    String constVersion        = "CEVersion";
    String strService          = "ServiceName";
    String strVersion          = "InterfaceVersion";
    // Forces the type column to fit the fixed type "char * const", which has 12 characters. If the
    // widest constant type is shorter, the column becomes 13 before alignLength adjusts it.
    TypeMaxLen         = align.alignLength( TypeMaxLen < constStr.length() + 1 ? constStr.length() + 1 : TypeMaxLen );
    // Forces the name column to fit "InterfaceVersion", which has 16 characters. If every user
    // constant name is shorter, the column becomes 17 before alignLength adjusts it.
    ParamMaxLen        = align.alignLength( ParamMaxLen < strVersion.length() + 1 ? strVersion.length() + 1 : ParamMaxLen );
    
    // Prefix placed before every framework include path, such as base/IEIOStream.hpp and
    // component/NEService.hpp.
    String AregSdkHeaders = "areg/src/";

    // Banner and include guard. The guard constant is written twice, once for #ifndef and once for
    // #define.
    stringBuffer.append(TEXT_1);
    stringBuffer.append(HeaderFile);
    stringBuffer.append(TEXT_2);
    stringBuffer.append(HeaderDefine);
    stringBuffer.append(TEXT_3);
    stringBuffer.append(HeaderDefine);
    stringBuffer.append(TEXT_4);
    stringBuffer.append(date.year());
    stringBuffer.append(TEXT_5);
    stringBuffer.append(ServiceName);
    stringBuffer.append(TEXT_6);
    stringBuffer.append(date.formatted());
    stringBuffer.append(TEXT_7);
    stringBuffer.append(HeaderFile);
    stringBuffer.append(TEXT_8);
    stringBuffer.append(ServiceName);
    stringBuffer.append(TEXT_9);
    stringBuffer.append(ServiceName);
    stringBuffer.append(TEXT_10);
    stringBuffer.append(AregSdkHeaders);
    stringBuffer.append(TEXT_11);
    // One include line per dependency. An empty list leaves only the section heading.
    for( CMFIncludeElement elemInc : ListIncludes )
    {
    stringBuffer.append(TEXT_12);
    stringBuffer.append(elemInc.getName());
    stringBuffer.append(TEXT_13);
    }
    stringBuffer.append(TEXT_14);
    stringBuffer.append(AregSdkHeaders);
    stringBuffer.append(TEXT_15);
    stringBuffer.append(AregSdkHeaders);
    stringBuffer.append(TEXT_16);
    stringBuffer.append(AregSdkHeaders);    
    stringBuffer.append(TEXT_17);
    stringBuffer.append(Namespace);
    stringBuffer.append(TEXT_18);
    stringBuffer.append(ServiceName);
    stringBuffer.append(TEXT_19);
    // The service overview description is written inside the namespace comment block, with each
    // continuation line starting with the given indent.
    stringBuffer.append(align.printDescription(siOverview, " *          "));
    stringBuffer.append(TEXT_20);
    stringBuffer.append(Namespace);
    stringBuffer.append(TEXT_21);
    stringBuffer.append(Namespace);
    stringBuffer.append(TEXT_22);
    // The service name and version constants use the same column widths as the user constants
    // below, so all constant declarations line up.
    stringBuffer.append(align.alignText(constStr, TypeMaxLen, strService, ParamMaxLen ));
    stringBuffer.append(TEXT_23);
    stringBuffer.append(ServiceName);
    stringBuffer.append(TEXT_24);
    stringBuffer.append(Namespace);
    stringBuffer.append(TEXT_25);
    stringBuffer.append(align.alignText(constVersion, TypeMaxLen, strVersion, ParamMaxLen ));
    stringBuffer.append(TEXT_23);
    stringBuffer.append(siOverview.getVersion().toString());
    stringBuffer.append(TEXT_26);
    
    // An invalid constant is logged as an error and omitted. Valid constants are each written with
    // a description block, their qualified name and an aligned declaration with value.
    for( CMFConstantElement elemConst : ListConsts )
    {
        if ( elemConst.isValid() == false )
        {
            mLogger.err("The constants " + elemConst.getName() + " is not valid, skip to output");
            continue;
        }

    stringBuffer.append(TEXT_27);
    stringBuffer.append(align.printDescription(elemConst, "     *          "));
    stringBuffer.append(TEXT_28);
    stringBuffer.append(Namespace);
    stringBuffer.append(TEXT_29);
    stringBuffer.append(elemConst.getName());
    stringBuffer.append(TEXT_30);
    stringBuffer.append(align.declareParamValue(elemConst, TypeMaxLen, "", ParamMaxLen, false));
    stringBuffer.append(TEXT_31);
    }
    
    stringBuffer.append(TEXT_32);
    
    // Recomputes the type column for typedefs from the document's full data type list rather than
    // the custom list being iterated. All typedefs then share one width.
    TypeMaxLen = align.alignLength(align.getTypesMaxLen( doc.getDataTypeList(), false));

    // First pass over custom types, emitting declarations inside the namespace. Types are handled
    // as defined types, structures or enumerations, and any other kind produces no output.
    for( CMFAbstractDataType dataType : ListDataTypes )
    {
        if ( dataType.isValid() == false )
        {
            mLogger.err("The data type " + dataType.toString() + " is not valid, skip to output");
            continue;
        }
        
        // Types flagged not to be generated are skipped with an info message rather than an error,
        // unlike invalid ones.
        if ( dataType.shouldBeGenerated() == false )
        {
            mLogger.info("The data type " + dataType.toString() + " is not for generating code, skip to output");
            continue;
        }

        if ( dataType.isDefined() )
        {
            // For a defined type, the C++ form of the aliased type becomes the typedef target. The
            // declared type name is written after it.
            String fullName = ((CMFDataTypeDefinedType)dataType).variantOutput( align.getVariant() );
    stringBuffer.append(TEXT_27);
    stringBuffer.append(align.printDescription(dataType, "     *          "));
    stringBuffer.append(TEXT_28);
    stringBuffer.append(Namespace);
    stringBuffer.append(TEXT_29);
    stringBuffer.append(dataType.getName());
    stringBuffer.append(TEXT_33);
    stringBuffer.append(align.alignText( fullName, TypeMaxLen ));
    stringBuffer.append(TEXT_34);
    stringBuffer.append(dataType.getName());
    stringBuffer.append(TEXT_31);
        }
        else if ( dataType.isStructure() )
        {
            // fullName is the type name returned with the true flag. It appears in parameter and
            // return types and in comments, while elemName names the constructors and destructor.
            String fullName        = align.getTypeName( dataType, true );
            CMFDataTypeStructure elemStruct = (CMFDataTypeStructure)dataType;
            String elemName = elemStruct.getName();

    stringBuffer.append(TEXT_27);
    stringBuffer.append(align.printDescription(dataType, "     *          "));
    stringBuffer.append(TEXT_35);
    stringBuffer.append(Namespace);
    stringBuffer.append(TEXT_29);
    stringBuffer.append(elemName);
    stringBuffer.append(TEXT_36);
    stringBuffer.append(elemName);
    stringBuffer.append(TEXT_37);
    stringBuffer.append(elemName);
    stringBuffer.append(TEXT_38);
    stringBuffer.append(elemName);
    stringBuffer.append(TEXT_39);
    stringBuffer.append(elemName);
    stringBuffer.append(TEXT_40);
    stringBuffer.append(align.getInterfaceParameters(elemStruct, true));
    stringBuffer.append(TEXT_41);
    stringBuffer.append(fullName);
    stringBuffer.append(TEXT_42);
    stringBuffer.append(elemName);
    stringBuffer.append(TEXT_43);
    stringBuffer.append(fullName);
    stringBuffer.append(TEXT_44);
    stringBuffer.append(elemName);
    stringBuffer.append(TEXT_45);
    stringBuffer.append(elemName);
    stringBuffer.append(TEXT_46);
    stringBuffer.append(fullName);
    stringBuffer.append(TEXT_47);
    stringBuffer.append(fullName);
    stringBuffer.append(TEXT_48);
    stringBuffer.append(elemName);
    stringBuffer.append(TEXT_49);
    stringBuffer.append(elemName);
    stringBuffer.append(TEXT_50);
    stringBuffer.append(fullName);
    stringBuffer.append(TEXT_51);
    stringBuffer.append(elemName);
    stringBuffer.append(TEXT_52);
    stringBuffer.append(elemName);
    stringBuffer.append(TEXT_53);
    stringBuffer.append(fullName);
    stringBuffer.append(TEXT_54);
    stringBuffer.append(elemStruct.getName());
    stringBuffer.append(TEXT_55);
    
    // Structure fields get their own type and name widths, so they align within their structure
    // and not with the namespace-wide columns.
    ArrayList<CMFAbstractParam> listFields = (ArrayList<CMFAbstractParam>)elemStruct.getElementList();
    int maxTypes = align.alignLength(align.getTypesMaxLen(listFields, true));
    int maxNames = align.alignLength(align.getNamesMaxLen(listFields));
    // The description prefix for fields is widened by alignPrefix according to the field name
    // width.
    String desc  = align.alignPrefix( "         *          ", maxNames);
    
    // Each field gets a comment block with its description, followed by an aligned declaration
    // that ends with a semicolon.
    for ( CMFAbstractParam param : listFields )
    {
    stringBuffer.append(TEXT_56);
    stringBuffer.append(align.printDescription(param, desc));
    stringBuffer.append(TEXT_57);
    stringBuffer.append(TEXT_58);
    stringBuffer.append(align.declareParamValue(param, maxTypes, "", maxNames, true));
    stringBuffer.append(TEXT_31);
    }
    stringBuffer.append(TEXT_59);
        }
        else if ( dataType.isEnumerate() )
        {
            align.getTypeName( dataType, true );
            CMFDataTypeEnumerate elemEnum = (CMFDataTypeEnumerate)dataType;
            
            ArrayList<CMFAbstractParam> listFields = (ArrayList<CMFAbstractParam>)elemEnum.getElementList();
            int maxNames = align.alignLength(align.getNamesMaxLen(listFields));

    stringBuffer.append(TEXT_60);
    stringBuffer.append(align.printDescription(elemEnum, "     *          "));
    stringBuffer.append(TEXT_28);
    stringBuffer.append(Namespace);
    stringBuffer.append(TEXT_29);
    stringBuffer.append(dataType.getName());
    stringBuffer.append(TEXT_61);
    stringBuffer.append(elemEnum.getName());
    stringBuffer.append(TEXT_62);
            
            // Leading-comma layout: the first entry gets two spaces and every later one ", " of
            // the same width. With entries A and B the lines read "  A" and ", B".
            comma = "  ";
            for ( CMFAbstractParam param : listFields )
            {
                // An explicit value is written only when the entry has a default value. Otherwise
                // the entry takes the next value of the C++ enum.
                String paramValue = param.hasDefaultValue() ? param.getValue() : null;

    stringBuffer.append(TEXT_56);
    stringBuffer.append(align.printDescription(param, "         *          "));
    stringBuffer.append(TEXT_57);
    stringBuffer.append(TEXT_63);
    stringBuffer.append(comma);
    stringBuffer.append(align.alignText( param.getName(), maxNames));
    stringBuffer.append( paramValue != null ? "= " + paramValue : "" );

                comma = ", ";
            }
            
    // After each enum, a GetString declaration is added. Its inline body is written in the second
    // pass.
    stringBuffer.append(TEXT_64);
    stringBuffer.append(Namespace);
    stringBuffer.append(TEXT_29);
    stringBuffer.append(dataType.getName());
    stringBuffer.append(TEXT_65);
    stringBuffer.append(Namespace);
    stringBuffer.append(TEXT_29);
    stringBuffer.append(dataType.getName());
    stringBuffer.append(TEXT_66);

        }
    }
    
    stringBuffer.append(TEXT_67);
    stringBuffer.append(Namespace);
    stringBuffer.append(TEXT_68);
    stringBuffer.append(ServiceName);
    stringBuffer.append(TEXT_69);
    // This comma state runs through the request, response, broadcast and attribute sections
    // together, so only the first ID in the whole enum lacks a leading comma.
    comma = "  ";
    // Each section's first ID is assigned the starting constant of its range. Later IDs get
    // padding in its place, so the trailing comments stay in one column.
    String idRequest = "= NEService::REQUEST_ID_FIRST    ";
    String idResponse= "= NEService::RESPONSE_ID_FIRST   ";
    String idAttributes="= NEService::ATTRIBUTE_ID_FIRST  ";
    String idNoProcess="= NEService::RESPONSE_ID_NONE    ";
    String idInvalid= "= NEService::INVALID_MESSAGE_ID  ";
    String msgNoProcess = "MSG_ID_NO_PROCEED";
    String msgInvalid = "MSG_ID_INVALID";
    // The ID column width is taken from all interface members with the false flag, which matches
    // the getMessageId(false) names written below.
    int idMaxName = align.getMessagesMaxLen(ListInterface, false);
    // Forces the ID column to fit "MSG_ID_NO_PROCEED", which has 17 characters. If every message
    // ID is shorter, the width becomes 18 before alignLength adjusts it.
    idMaxName = align.alignLength( idMaxName < msgNoProcess.length() + 1 ? msgNoProcess.length() + 1 : idMaxName);
    for ( CMFRequestMethod request : ListRequests )
    {
        String msgId = request.getMessageId(false);
    stringBuffer.append(TEXT_70);
    stringBuffer.append(msgId);
    stringBuffer.append(TEXT_71);
    stringBuffer.append(align.printDescription(request, "         *          "  ));
    stringBuffer.append(TEXT_57);
    stringBuffer.append(TEXT_63);
    stringBuffer.append(comma);
    stringBuffer.append(align.alignText( msgId, idMaxName));
    stringBuffer.append(idRequest);
    stringBuffer.append(TEXT_72);
    stringBuffer.append(align.getInterfaceAsMethod(request, true));
    stringBuffer.append(";");

        comma = ", ";
        // After the first request, later requests follow on implicitly from REQUEST_ID_FIRST.
        idRequest ="                                 ";
    }
    
    stringBuffer.append(TEXT_73);
    
    for ( CMFResponseMethod response : ListResponses )
    {
        String msgId = response.getMessageId(false);
    stringBuffer.append(TEXT_74);
    stringBuffer.append(msgId);
    stringBuffer.append(TEXT_71);
    stringBuffer.append(align.printDescription(response, "         *          "  ));
    stringBuffer.append(TEXT_57);
    stringBuffer.append(TEXT_63);
    stringBuffer.append(comma);
    stringBuffer.append(align.alignText( msgId, idMaxName));
    stringBuffer.append(idResponse);
    stringBuffer.append(TEXT_72);
    stringBuffer.append(align.getInterfaceAsMethod(response, true));
    stringBuffer.append(";");

        comma = ", ";
        idResponse ="                                 ";
    }
    
    stringBuffer.append(TEXT_75);
    
    // Broadcasts share idResponse with responses. The first broadcast gets RESPONSE_ID_FIRST only
    // when there are no responses; otherwise it continues the response numbering.
    for ( CMFInformationMethod broadcast : ListBroadcasts )
    {
        String msgId = broadcast.getMessageId(false);
    stringBuffer.append(TEXT_76);
    stringBuffer.append(msgId);
    stringBuffer.append(TEXT_71);
    stringBuffer.append(align.printDescription(broadcast, "         *          "  ));
    stringBuffer.append(TEXT_57);
    stringBuffer.append(TEXT_63);
    stringBuffer.append(comma);
    stringBuffer.append(align.alignText( msgId, idMaxName));
    stringBuffer.append(idResponse);
    stringBuffer.append(TEXT_72);
    stringBuffer.append(align.getInterfaceAsMethod(broadcast, true));
    stringBuffer.append(";");

        comma = ", ";
        idResponse ="                                 ";
    }
    
    stringBuffer.append(TEXT_77);
    
    // Attribute IDs start at ATTRIBUTE_ID_FIRST, and each line ends with a comment giving the
    // attribute's type and interface name.
    for ( CMFAttributeElement attr : ListAttributes )
    {
        String msgId = attr.getMessageId(false);
    stringBuffer.append(TEXT_78);
    stringBuffer.append(msgId);
    stringBuffer.append(TEXT_71);
    stringBuffer.append(align.printDescription(attr, "         *          "  ));
    stringBuffer.append(TEXT_57);
    stringBuffer.append(TEXT_63);
    stringBuffer.append(comma);
    stringBuffer.append(align.alignText( msgId, idMaxName));
    stringBuffer.append(idAttributes);
    stringBuffer.append(TEXT_79);
    stringBuffer.append(align.getTypeName(attr));
    stringBuffer.append(TEXT_80);
    stringBuffer.append(attr.getInterfaceName());
    stringBuffer.append(";");

        comma = ", ";
        idAttributes ="                                 ";
    }
    
    // The two reserved IDs come last. MSG_ID_NO_PROCEED maps to RESPONSE_ID_NONE and
    // MSG_ID_INVALID to INVALID_MESSAGE_ID.
    stringBuffer.append(TEXT_81);
    stringBuffer.append(TEXT_63);
    stringBuffer.append(comma);
    stringBuffer.append(align.alignText( msgNoProcess, idMaxName));
    stringBuffer.append(idNoProcess);
        // If all four sections were empty, MSG_ID_NO_PROCEED took the two-space lead. Setting the
        // comma here makes MSG_ID_INVALID always get a separating comma.
        comma = ", ";
    stringBuffer.append(TEXT_82);
    stringBuffer.append(TEXT_63);
    stringBuffer.append(comma);
    stringBuffer.append(align.alignText( msgInvalid, idMaxName));
    stringBuffer.append(idInvalid);
    stringBuffer.append(TEXT_83);
    stringBuffer.append(Namespace);
    stringBuffer.append(TEXT_84);
    stringBuffer.append(Namespace);
    stringBuffer.append(TEXT_85);
    stringBuffer.append(TEXT_86);
    // With a non-empty export value, each of the three lookup functions is declared as extern with
    // that value before its return type.
    stringBuffer.append(!ExportValue.isEmpty() ? "extern " + ExportValue + " " : "");
    stringBuffer.append(TEXT_87);
    stringBuffer.append(TEXT_86);
    stringBuffer.append(!ExportValue.isEmpty() ? "extern " + ExportValue + " " : "");
    stringBuffer.append(Namespace);
    stringBuffer.append(TEXT_88);
    stringBuffer.append(Namespace);
    stringBuffer.append(TEXT_89);
    stringBuffer.append(TEXT_86);
    stringBuffer.append(!ExportValue.isEmpty() ? "extern " + ExportValue + " " : "");
    stringBuffer.append(Namespace);
    stringBuffer.append(TEXT_90);
    stringBuffer.append(Namespace);
    stringBuffer.append(TEXT_91);
    // The array is never empty. Without requests it holds just MSG_ID_INVALID, so NumberofRequests
    // in the generated code is still computed over one element.
    if ( ListRequests.size() > 0 )
    {
        comma = "  ";
        for ( CMFRequestMethod request : ListRequests )
        {
    stringBuffer.append(TEXT_63);
    stringBuffer.append(comma);
    stringBuffer.append(request.getMessageId(false));

            comma = ", ";
        }
    }
    else
    {
    stringBuffer.append(TEXT_92);
    }
    stringBuffer.append(TEXT_93);
    // ResponseIds lists response IDs and then broadcast IDs. The comma carries over from the
    // responses, so the first broadcast gets ", " whenever any response was written.
    if ( ListResponses.size() > 0 || ListBroadcasts.size() > 0 )
    {
        comma = "  ";
        for ( CMFResponseMethod response : ListResponses )
        {
    stringBuffer.append(TEXT_63);
    stringBuffer.append(comma);
    stringBuffer.append(response.getMessageId(false));

            comma = ", ";
        }
    stringBuffer.append(TEXT_94);
        for ( CMFInformationMethod broadcast : ListBroadcasts )
        {
    stringBuffer.append(TEXT_63);
    stringBuffer.append(comma);
    stringBuffer.append(broadcast.getMessageId(false));

            comma = ", ";
        }
    }
    else
    {
    stringBuffer.append(TEXT_95);
    }
    stringBuffer.append(TEXT_96);
    // AttributeIds follows the same rule as the other arrays and falls back to a single
    // MSG_ID_INVALID entry.
    if ( ListAttributes.size() > 0 )
    {
        comma = "  ";
        for ( CMFAttributeElement attr : ListAttributes )
        {
    stringBuffer.append(TEXT_63);
    stringBuffer.append(comma);
    stringBuffer.append(attr.getMessageId(false));

            comma = ", ";
        }
    }
    else
    {
    stringBuffer.append(TEXT_97);
    }
    // Closes the namespace. Everything after this point is written outside it and therefore uses
    // qualified names.
    stringBuffer.append(TEXT_98);
    stringBuffer.append(Namespace);
    stringBuffer.append(TEXT_99);
    stringBuffer.append(Namespace);
    stringBuffer.append(TEXT_100);
    stringBuffer.append(Namespace);
    // Declares eMessageIDs streamable before the per-type implementations.
    stringBuffer.append(TEXT_101);
    
    // Second pass over custom types, emitting inline definitions for enums and structures. Defined
    // types have nothing to implement and are passed over.
    for( CMFAbstractDataType dataType : ListDataTypes )
    {
        // Uses the same validity and generation checks as the first pass, so every declaration
        // gets its definition. No logging here, so skipped types are not reported twice.
        if ( dataType.isValid() == false || dataType.shouldBeGenerated() == false )
        {
            continue;
        }

        // Computed for every type that passes the filter and used in the enum and structure
        // branches.
        String nameFull = align.getTypeName( dataType, true );
        
        if ( dataType.isEnumerate() )
        {
            CMFDataTypeEnumerate elemEnum = (CMFDataTypeEnumerate)dataType;

    stringBuffer.append(TEXT_102);
    stringBuffer.append(nameFull);
    stringBuffer.append(TEXT_103);
    stringBuffer.append(nameFull);
    stringBuffer.append(TEXT_104);
    stringBuffer.append(nameFull);
    stringBuffer.append(TEXT_105);
    stringBuffer.append(Namespace);
    stringBuffer.append(TEXT_106);
    stringBuffer.append(nameFull);
    stringBuffer.append(TEXT_107);
    
            ArrayList<CMFAbstractParam> listEntries = (ArrayList<CMFAbstractParam>)elemEnum.getElementList(); 
            // Each enum entry becomes a case that returns its qualified name as text. An entry A
            // in namespace N returns "N::A".
            for( CMFAbstractParam param  : listEntries )
            {
                String paramName = param.getName();
        
    stringBuffer.append(TEXT_108);
    stringBuffer.append(Namespace);
    stringBuffer.append(TEXT_29);
    stringBuffer.append(paramName);
    stringBuffer.append(TEXT_109);
    stringBuffer.append(Namespace);
    stringBuffer.append(TEXT_29);
    stringBuffer.append(paramName);
    stringBuffer.append("\";");

            }
    
    // The default branch closes the switch for values not among the entries.
    stringBuffer.append(TEXT_110);
    stringBuffer.append(nameFull);
    stringBuffer.append(TEXT_111);
        }
        else if ( dataType.isStructure() )
        {
            // Writes every member declared in the first pass, in the same order: constructors,
            // destructor, operators, then stream encoding and decoding.
            CMFDataTypeStructure elemStruct = (CMFDataTypeStructure)dataType;
            ArrayList<CMFAbstractParam> listFields = (ArrayList<CMFAbstractParam>)elemStruct.getElementList();
            String nameStruct = elemStruct.getName();
            int maxNames = align.alignLength(align.getNamesMaxLen(listFields));
            
    stringBuffer.append(TEXT_102);
    stringBuffer.append(nameFull);
    stringBuffer.append(TEXT_112);
    stringBuffer.append(nameFull);
    stringBuffer.append(TEXT_29);
    stringBuffer.append(nameStruct);
    stringBuffer.append(TEXT_113);
    
            // The initializer list starts with ": " and continues with ", ". With fields a and b
            // the lines read ": a..." and ", b...".
            comma = ": ";
            for ( CMFAbstractParam param : listFields )
            {
    stringBuffer.append(TEXT_86);
    stringBuffer.append(comma);
    // initParam supplies each field's default initializer, aligned to the field name width.
    stringBuffer.append(align.initParam(param, maxNames, ""));

                comma = ", ";
            }
            
    stringBuffer.append(TEXT_114);
    stringBuffer.append(nameFull);
    stringBuffer.append(TEXT_29);
    stringBuffer.append(nameStruct);
    stringBuffer.append(TEXT_40);
    // The definition takes the parameter list with the false flag, while the declaration in the
    // first pass used true.
    stringBuffer.append(align.getInterfaceParameters(elemStruct, false));
    stringBuffer.append(TEXT_115);
    
            comma = ": ";
            // Initializes each field from its underscore-prefixed argument, so field x reads "x(
            // _x )".
            for ( CMFAbstractParam param : listFields )
            {
                String paramName = param.getName();
    stringBuffer.append(TEXT_86);
    stringBuffer.append(comma);
    stringBuffer.append(align.alignText(paramName, maxNames));
    stringBuffer.append(TEXT_116);
    stringBuffer.append(paramName);
    stringBuffer.append(TEXT_115);

                comma = ", ";
            }
            
    stringBuffer.append(TEXT_114);
    stringBuffer.append(nameFull);
    stringBuffer.append(TEXT_29);
    stringBuffer.append(nameStruct);
    stringBuffer.append(TEXT_43);
    stringBuffer.append(nameFull);
    stringBuffer.append(TEXT_117);
    
            comma = ": ";
            // The copy constructor initializes each field from the same field of src.
            for ( CMFAbstractParam param : listFields )
            {
                String paramName = param.getName();
    stringBuffer.append(TEXT_86);
    stringBuffer.append(comma);
    stringBuffer.append(align.alignText( paramName, maxNames));
    stringBuffer.append(TEXT_118);
    stringBuffer.append(paramName);
    stringBuffer.append(TEXT_115);

                comma = ", ";
            }
            
    stringBuffer.append(TEXT_114);
    stringBuffer.append(nameFull);
    stringBuffer.append(TEXT_119);
    stringBuffer.append(nameStruct);
    stringBuffer.append(TEXT_120);
    stringBuffer.append(nameFull);
    stringBuffer.append(TEXT_121);
    stringBuffer.append(nameFull);
    stringBuffer.append(TEXT_122);
    stringBuffer.append(nameFull);
    stringBuffer.append(TEXT_123);
    stringBuffer.append(nameFull);
    stringBuffer.append(TEXT_124);
    
            // Assignment copies every field inside the self-assignment guard. These statements
            // need no separator between them.
            for ( CMFAbstractParam param : listFields )
            {
                String paramName = param.getName();
    stringBuffer.append(TEXT_125);
    stringBuffer.append(align.alignText( paramName, maxNames));
    stringBuffer.append(TEXT_126);
    stringBuffer.append(paramName);
    stringBuffer.append(";");

            }
            
    stringBuffer.append(TEXT_127);
    stringBuffer.append(nameFull);
    stringBuffer.append(TEXT_128);
    stringBuffer.append(nameFull);
    stringBuffer.append(TEXT_129);
    stringBuffer.append(nameFull);
    stringBuffer.append(TEXT_130);
    
            // Equality joins one comparison per field with "&& ". The first line gets three spaces
            // of the same width so the comparisons align.
            comma = "   ";
            for ( CMFAbstractParam param : listFields )
            {
                String paramName = param.getName();
    stringBuffer.append(TEXT_131);
    stringBuffer.append(comma);
    stringBuffer.append(TEXT_132);
    stringBuffer.append(align.alignText( paramName, maxNames));
    stringBuffer.append(TEXT_133);
    stringBuffer.append(paramName);
    stringBuffer.append(TEXT_134);

                comma = "&& ";
            }
            
    stringBuffer.append(TEXT_135);
    stringBuffer.append(nameFull);
    stringBuffer.append(TEXT_136);
    stringBuffer.append(nameFull);
    stringBuffer.append(TEXT_129);
    stringBuffer.append(nameFull);
    stringBuffer.append(TEXT_130);
    
            // Inequality joins one comparison per field with "|| ", true as soon as any field
            // differs.
            comma = "   ";
            for ( CMFAbstractParam param : listFields )
            {
                String paramName = param.getName();
    stringBuffer.append(TEXT_131);
    stringBuffer.append(comma);
    stringBuffer.append(TEXT_132);
    stringBuffer.append(align.alignText( paramName, maxNames));
    stringBuffer.append(TEXT_137);
    stringBuffer.append(paramName);
    stringBuffer.append(TEXT_134);

                comma = "|| ";
            }
            
    stringBuffer.append(TEXT_138);
    stringBuffer.append(nameFull);
    stringBuffer.append(TEXT_139);
    
            // The unsigned int conversion adds the fields, each cast to unsigned int. The first
            // term is padded and later terms are prefixed with "+ ".
            comma = "  ";
            for ( CMFAbstractParam param : listFields )
            {
                String paramName = param.getName();
    stringBuffer.append(TEXT_140);
    stringBuffer.append(comma);
    stringBuffer.append(TEXT_141);
    stringBuffer.append(align.alignText(paramName, maxNames));
    stringBuffer.append(" )");

                comma = "+ ";
            }
            
    stringBuffer.append(TEXT_142);
    stringBuffer.append(nameFull);
    stringBuffer.append(TEXT_143);
    stringBuffer.append(nameFull);
    stringBuffer.append(TEXT_144);
    
            // Decoding reads the fields in list order. The encoder below writes them in the same
            // order, and both loops must stay in step for streamed data to round-trip.
            for ( CMFAbstractParam param : listFields )
            {
    stringBuffer.append(TEXT_145);
    stringBuffer.append(param.getName());
    stringBuffer.append(";");

            }
            
    stringBuffer.append(TEXT_146);
    stringBuffer.append(nameFull);
    stringBuffer.append(TEXT_147);
    
            // Encoding writes the fields in the same list order that the decoder above reads them.
            for ( CMFAbstractParam param : listFields )
            {
    stringBuffer.append(TEXT_148);
    stringBuffer.append(param.getName());
    stringBuffer.append(";");

            }
            
    stringBuffer.append(TEXT_149);
    
        }
    }
    
    // GetString for eMessageIDs is written outside the namespace, with one case per request,
    // response, broadcast and attribute ID.
    stringBuffer.append(TEXT_150);
    stringBuffer.append(Namespace);
    stringBuffer.append(TEXT_151);
    stringBuffer.append(Namespace);
    stringBuffer.append(TEXT_106);
    stringBuffer.append(Namespace);
    stringBuffer.append(TEXT_152);
    
    // Here the ID is taken with the true flag, whereas the enum body used false. The same string
    // serves as both the case label and the returned text.
    for( CMFRequestMethod request  : ListRequests )
    {
        String msgId = request.getMessageId(true);
    stringBuffer.append(TEXT_108);
    stringBuffer.append(msgId);
    stringBuffer.append(TEXT_109);
    stringBuffer.append(msgId);
    stringBuffer.append("\";");

    }
    
    for ( CMFResponseMethod response : ListResponses )
    {
        String msgId = response.getMessageId(true);
    stringBuffer.append(TEXT_108);
    stringBuffer.append(msgId);
    stringBuffer.append(TEXT_109);
    stringBuffer.append(msgId);
    stringBuffer.append("\";");

    }
    
    for ( CMFInformationMethod broadcast : ListBroadcasts )
    {
        String msgId = broadcast.getMessageId(true);
    stringBuffer.append(TEXT_108);
    stringBuffer.append(msgId);
    stringBuffer.append(TEXT_109);
    stringBuffer.append(msgId);
    stringBuffer.append("\";");

    }
    
    for ( CMFAttributeElement attr : ListAttributes )
    {
        String msgId = attr.getMessageId(true);
    stringBuffer.append(TEXT_108);
    stringBuffer.append(msgId);
    stringBuffer.append(TEXT_109);
    stringBuffer.append(msgId);
    stringBuffer.append("\";");

    }
    
    // The two reserved IDs get their own cases before the default branch, which asserts and
    // returns an error text.
    stringBuffer.append(TEXT_153);
    stringBuffer.append(Namespace);
    stringBuffer.append(TEXT_154);
    stringBuffer.append(Namespace);
    stringBuffer.append(TEXT_155);
    stringBuffer.append(Namespace);
    stringBuffer.append(TEXT_156);
    stringBuffer.append(Namespace);
    stringBuffer.append(TEXT_157);
    stringBuffer.append(Namespace);
    stringBuffer.append(TEXT_158);
    stringBuffer.append(Namespace);
    // Ends the namespace section and closes the include guard, repeating the guard constant in a
    // comment.
    stringBuffer.append(TEXT_159);
    stringBuffer.append(HeaderDefine);
    stringBuffer.append(TEXT_160);
    stringBuffer.append(HeaderFile);
    stringBuffer.append(TEXT_161);
    // The output ends with a line separator after the closing banner.
    stringBuffer.append(TEXT_94);
    return stringBuffer.toString();
  }
}
