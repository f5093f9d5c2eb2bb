/*
 * Builds the text of a C++ stub class header from a service interface document. create() passes
 * the line separator through the static nl so that the NL field, and every TEXT_n template built
 * from it, uses that separator. generate() takes a CMFServiceInterfaceGenerator as its argument.
 * It reads the overview, attribute list and method list of that generator's document and appends
 * the TEXT_n pieces in ascending order, putting a document value or an aligned declaration between
 * each pair. printParams() is shared by the request, response and broadcast loops to write the
 * parameter lines of each method's doc comment.
 */
package com.renradex.generators.si;

import com.renradex.CMFLogger;
import com.renradex.IMFTemplateGenerator;
import com.renradex.common.CMFAbstractDataType;
import com.renradex.common.CMFAttributeElement;
import com.renradex.common.CMFParamElement;
import com.renradex.si.CMFAbstractSIMethod;
import com.renradex.si.CMFInformationMethod;
import com.renradex.si.CMFRequestMethod;
import com.renradex.si.CMFResponseMethod;
import com.renradex.si.CMFSIAttributeList;
import com.renradex.si.CMFSIMethodList;
import com.renradex.si.CMFSIOverview;
import com.renradex.si.CMFServiceInterfaceDocument;
import com.renradex.si.CMFServiceInterfaceGenerator;
import com.renradex.util.CMFAlign;
import com.renradex.util.CMFDate;

import java.util.ArrayList;

/**
 * Service Interface generator: stub header file generator class.
 * Declares the stub class, whose methods the stub source file implements.
 */
public class GenerateServiceStubHeader implements IMFTemplateGenerator
{
  /**
   * Line separator handed to the field initializers by create(); null means the system separator.
   */
  protected static String nl;

  /**
   * Create and return instance of class
   * @param line_separator  The line separator characters.
   */
  public static synchronized GenerateServiceStubHeader create( java.lang.String line_separator)
  {
    // The static nl is set before construction so that the NL field initializer can read it. The
    // method is synchronized because concurrent callers share that one static slot.
    nl = line_separator;
    // Java runs instance field initializers in textual order, so NL is computed before any TEXT_n
    // field and every template gets the same separator. NL must stay declared above the TEXT_n
    // fields, because they read it.
    GenerateServiceStubHeader result = new GenerateServiceStubHeader();
    // nl is cleared so that a later plain "new GenerateServiceStubHeader()" falls back to the
    // system line.separator instead of reusing the last separator passed in.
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
   * generate() appends the header macro after TEXT_2 and again after TEXT_3, which forms the
   * #ifndef/#define guard. TEXT_59 later closes it with #endif and the same macro.
   */
  protected final String TEXT_2 = " file" + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "#ifndef  ";
  protected final String TEXT_3 = NL + "#define  ";
  /**
   * The text after this piece is the generation year from CMFDate.year(), and the text after
   * TEXT_6 is the full formatted timestamp.
   */
  protected final String TEXT_4 = NL + "/************************************************************************" + NL + " * (c) copyright    ";
  protected final String TEXT_5 = NL + " *                  Create by Acme code generator tool from source ";
  /**
   * Each TEXT_n ends exactly where generate() inserts a value, so splitting or merging these
   * strings means changing the matching append sequence.
   */
  protected final String TEXT_6 = "." + NL + " * Generated at     ";
  protected final String TEXT_7 = NL + " ************************************************************************/" + NL + NL
      + "/************************************************************************" + NL + " * \\file            ";
  protected final String TEXT_8 = NL + " * \\ingroup         ";
  protected final String TEXT_9 = " Service Interface" + NL + " * \\brief           This is an automatic generated code of ";
  protected final String TEXT_10 = " Service Interface Stub class declaration." + NL
      + " ************************************************************************/" + NL + NL
      + "/************************************************************************" + NL + " * Include files" + NL
      + " ************************************************************************/" + NL + "#include \"";
  /**
   * TEXT_10 ends inside an include directive. generate() appends the SDK path prefix, and this
   * piece completes that first include and opens the next one, which receives the namespace header
   * name.
   */
  protected final String TEXT_11 = "base/GEGlobal.h\"" + NL + "#include \"";
  /**
   * Closes the namespace header include and opens a third include. The same SDK prefix is appended
   * again before TEXT_13 finishes the path.
   */
  protected final String TEXT_12 = "\"" + NL + "#include \"";
  /**
   * The forward declarations are fixed and do not depend on the interface. The declarations in
   * TEXT_44 only use these types by reference or pointer.
   */
  protected final String TEXT_13 = "component/CEStubBase.hpp\"" + NL + NL
      + "/************************************************************************" + NL + " * Dependencies" + NL
      + " ************************************************************************/" + NL
      + "class CEComponent;" + NL + "class CEStubEvent;" + NL + "class CEEvent;" + NL + "class CEProxyAddress;" + NL
      + "class CEEventDataStream;" + NL + "class CEResponseEvent;" + NL + "class CERemoteRequestEvent;" + NL
      + "class CERemoteNotifyRequestEvent;" + NL + "class CEServiceRequestEvent;" + NL + NL
      + "//////////////////////////////////////////////////////////////////////////" + NL + "// ";
  protected final String TEXT_14 = " class declaration." + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "/**" + NL
      + " * \\brief       The Stub object of ";
  protected final String TEXT_15 = " Service Interface." + NL + " *              This object should be inherited and the requests" + NL
      + " *              should be implemented." + NL + " *" + NL + " *              ";
  /**
   * generate() follows this piece with the optional export macro and a space, then the stub class
   * name, so an empty export value yields "class Name" with no extra blank.
   */
  protected final String TEXT_16 = NL + " **/" + NL + "class ";
  protected final String TEXT_17 = "  : public    CEStubBase" + NL + "{" + NL
      + "//////////////////////////////////////////////////////////////////////////" + NL + "// Constructor / Destructor. Protected" + NL
      + "//////////////////////////////////////////////////////////////////////////" + NL + "protected:" + NL
      + "    /**" + NL + "     * \\brief   Initializes the Stub object of ";
  protected final String TEXT_18 = " Service Interface." + NL
      + "     * \\param   masterComp  The master component object, which holds the Stub." + NL + "     **/" + NL + "    ";
  /**
   * The constructor and the destructor of TEXT_20 are both named by appending the stub class name
   * before TEXT_19 and TEXT_20.
   */
  protected final String TEXT_19 = "( CEComponent & masterComp );" + NL + NL + "    /**" + NL + "     * \\brief   Destructor." + NL + "     **/" + NL
      + "    virtual ~";
  protected final String TEXT_20 = "( void );" + NL + NL
      + "//////////////////////////////////////////////////////////////////////////" + NL + "// Operations" + NL
      + "//////////////////////////////////////////////////////////////////////////" + NL + "public:" + NL
      + "    /**" + NL + "     * \\brief   Unlocks and cancels all requests, which are waiting for response." + NL + "     **/" + NL
      + "    void UnlockAllRequests( void );" + NL + NL
      + "//////////////////////////////////////////////////////////////////////////" + NL + "// ";
  protected final String TEXT_21 = " Interface Attributes" + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "public:";
  protected final String TEXT_22 = NL + "/************************************************************************" + NL + " * Attribute ";
  protected final String TEXT_23 = " functions" + NL + " ************************************************************************/" + NL
      + "    /**" + NL + "     * \\brief   Sets the value of ";
  protected final String TEXT_24 = " attribute and sends notification." + NL + "     *          Attribute ";
  protected final String TEXT_25 = " description: " + NL + "     *          ";
  protected final String TEXT_26 = NL + "     * \\param   newValue    The new value of ";
  /**
   * The setter name is "Set" joined directly to the attribute name. An attribute named Value gives
   * "void SetValue( const Type & newValue );".
   */
  protected final String TEXT_27 = " attribute." + NL + "     **/" + NL + "    void Set";
  /**
   * The type name placed between TEXT_28 and TEXT_29 comes from CMFAlign.getTypeName for the C++
   * variant.
   */
  protected final String TEXT_28 = "( const ";
  protected final String TEXT_29 = " & newValue );" + NL;
  /**
   * Used once, after all attribute setters, so it opens the method section even when the attribute
   * list is empty.
   */
  protected final String TEXT_30 = NL + "//////////////////////////////////////////////////////////////////////////" + NL + "// ";
  protected final String TEXT_31 = " Interface Requests / Responses / Broadcasts" + NL
      + "//////////////////////////////////////////////////////////////////////////" + NL + "public:";
  protected final String TEXT_32 = NL + "/************************************************************************" + NL + " * Request ";
  protected final String TEXT_33 = NL + " ************************************************************************/" + NL
      + "    /**" + NL + "     * \\brief   Request call, which has to be implemented by the derived class." + NL + "     *          ";
  protected final String TEXT_34 = NL + "     * \\param   ";
  protected final String TEXT_35 = NL + "     * \\see     ";
  /**
   * Requests get this piece and TEXT_37, making them pure virtual, so the generated stub is
   * abstract until a derived class implements every request.
   */
  protected final String TEXT_36 = NL + "     **/" + NL + "    virtual void ";
  protected final String TEXT_37 = " = 0;" + NL;
  protected final String TEXT_38 = NL + "/************************************************************************" + NL + " * Response ";
  protected final String TEXT_39 = NL + " ************************************************************************/" + NL
      + "    /**" + NL + "     * \\brief   Sends the response call to all waiting clients." + NL + "     *          ";
  /**
   * TEXT_40 and TEXT_41 are shared by the response and broadcast loops, so both kinds are declared
   * as plain non-virtual methods, unlike requests.
   */
  protected final String TEXT_40 = NL + "     **/" + NL + "    void ";
  protected final String TEXT_41 = ";" + NL;
  protected final String TEXT_42 = NL + "/************************************************************************" + NL + " * Broadcast ";
  protected final String TEXT_43 = NL + " ************************************************************************/" + NL
      + "    /**" + NL + "     * \\brief   Sends the broadcast call to all clients." + NL + "     *          ";
  /**
   * This block of CEStubBase and IEStubEventConsumer overrides is identical for every interface.
   * It is appended once, after all method declarations and before the attribute data members.
   */
  protected final String TEXT_44 = NL + "//////////////////////////////////////////////////////////////////////////" + NL + "// CEStubBase overrides. Triggered by Component on startup." + NL
      + "//////////////////////////////////////////////////////////////////////////" + NL + "public:" + NL
      + "    /**" + NL + "     * \\brief   Starts the service interface, registers the request listeners." + NL
      + "     * \\param   holder  The holder component of service interface of Stub." + NL + "     **/" + NL
      + "    virtual void StartupServiceInterface( CEComponent & holder );" + NL + NL
      + "    /**" + NL + "     * \\brief   Shuts down the service interface, removes the request listeners." + NL
      + "     * \\param   holder  The holder component of service interface of Stub." + NL + "     **/" + NL
      + "    virtual void ShutdownServiceIntrface( CEComponent & holder );" + NL + NL
      + "    /**" + NL + "     * \\brief   Sends the update notification of the attribute." + NL
      + "     * \\param   msgId   The message ID of attribute." + NL + "     **/" + NL
      + "    virtual void SendNotification( unsigned int msgId );" + NL + NL
      + "    /**" + NL + "     * \\brief   Sends the error of the message to the listeners." + NL
      + "     * \\param   msgId       The message ID of failed call." + NL
      + "     * \\param   msgCancel   If true, the request was canceled." + NL + "     **/" + NL
      + "    virtual void ErrorRequest( unsigned int msgId, bool msgCancel );" + NL + NL
      + "    /**" + NL + "     * \\brief   Returns the implemented version of service interface." + NL + "     **/" + NL
      + "    virtual const CEVersion & GetImplVersion( void ) const;" + NL + NL
      + "//////////////////////////////////////////////////////////////////////////" + NL + "// CEStubBase overrides. Protected methods" + NL
      + "//////////////////////////////////////////////////////////////////////////" + NL + "protected:" + NL
      + "    /**" + NL + "     * \\brief   Returns the number of requests, responses and attributes of service interface." + NL + "     **/" + NL
      + "    virtual unsigned int GetNumberOfRequests( void ) const;" + NL
      + "    virtual unsigned int GetNumberOfResponses( void ) const;" + NL
      + "    virtual unsigned int GetNumberOfAttributes( void ) const;" + NL + NL
      + "    /**" + NL + "     * \\brief   Returns the lists of request, response and attribute IDs of service interface." + NL + "     **/" + NL
      + "    virtual const unsigned int * GetRequestIds( void ) const;" + NL
      + "    virtual const unsigned int * GetResponseIds( void ) const;" + NL
      + "    virtual const unsigned int * GetAttributeIds( void ) const;" + NL + NL
      + "    /**" + NL + "     * \\brief   Creates the response event object to send to the proxy." + NL
      + "     * \\param   proxy   The address of target proxy." + NL + "     * \\param   msgId   The message ID of response." + NL
      + "     * \\param   result  The result of call." + NL + "     * \\param   data    The data of response." + NL + "     **/" + NL
      + "    virtual CEResponseEvent * CreateResponseEvent( const CEProxyAddress & proxy, unsigned int msgId, NEService::eResultType result, const CEEventDataStream & data ) const;" + NL + NL
      + "    /**" + NL + "     * \\brief   Creates the request events of remote calls out of the stream." + NL
      + "     * \\param   stream  The stream to read the event data." + NL + "     **/" + NL
      + "    virtual CERemoteRequestEvent * CreateRemoteServiceRequestEvent( const IEInStream & stream ) const;" + NL
      + "    virtual CERemoteNotifyRequestEvent * CreateRemoteNotifyRequestEvent( const IEInStream & stream ) const;" + NL + NL
      + "//////////////////////////////////////////////////////////////////////////" + NL + "// IEStubEventConsumer overrides" + NL
      + "//////////////////////////////////////////////////////////////////////////" + NL + "protected:" + NL
      + "    /**" + NL + "     * \\brief   Processes the Stub event." + NL + "     * \\param   eventElem   The event to process." + NL + "     **/" + NL
      + "    virtual void ProcessStubEvent( CEStubEvent & eventElem );" + NL + NL
      + "    /**" + NL + "     * \\brief   Processes the generic event." + NL + "     * \\param   eventElem   The event to process." + NL + "     **/" + NL
      + "    virtual void ProcessGenericEvent( CEEvent & eventElem );" + NL + NL
      + "    /**" + NL + "     * \\brief   Processes the request call and calls the request method." + NL + "     * \\param   eventElem   The request event." + NL + "     **/" + NL
      + "    virtual void ProcessRequestEvent( CEServiceRequestEvent & eventElem );" + NL + NL
      + "    /**" + NL + "     * \\brief   Processes the start and stop of attribute notifications." + NL + "     * \\param   eventElem   The notification request event." + NL + "     **/" + NL
      + "    virtual void ProcessAttributeEvent( CEServiceRequestEvent & eventElem );" + NL + NL
      + "//////////////////////////////////////////////////////////////////////////" + NL + "// Attributes" + NL
      + "//////////////////////////////////////////////////////////////////////////" + NL + "protected:";
  /**
   * Begins the per-attribute data member comment. generate() reuses TEXT_25 after the name here,
   * so the description line matches the setter's.
   */
  protected final String TEXT_45 = NL + "    /**" + NL + "     * \\brief   Attribute ";
  protected final String TEXT_46 = NL + "     **/" + NL + "    ";
  /**
   * After the value member, a second member holding the attribute's data state is declared. It is
   * named from the attribute's interface name followed by "State".
   */
  protected final String TEXT_47 = ";" + NL + "    /**" + NL + "     * \\brief   Attribute ";
  protected final String TEXT_48 = " data validation state." + NL + "     **/" + NL + "    ";
  protected final String TEXT_49 = ";" + NL;
  /**
   * TEXT_50 through TEXT_52 declare a private inline self() returning a reference to the stub
   * class. Its body is emitted after the class by TEXT_58 and TEXT_59.
   */
  protected final String TEXT_50 = NL + "//////////////////////////////////////////////////////////////////////////" + NL + "// Hidden methods" + NL
      + "//////////////////////////////////////////////////////////////////////////" + NL + "private:" + NL
      + "    /**" + NL + "     * \\brief   Returns reference of ";
  protected final String TEXT_51 = " object" + NL + "     **/" + NL + "    inline ";
  protected final String TEXT_52 = " & self( void );" + NL + NL
      + "//////////////////////////////////////////////////////////////////////////" + NL + "// Forbidden calls" + NL
      + "//////////////////////////////////////////////////////////////////////////" + NL + "private:" + NL + "    ";
  /**
   * TEXT_52 through TEXT_57 declare the default constructor, copy constructor and assignment
   * operator in a private section under the "Forbidden calls" banner. No bodies for them are
   * emitted in this header.
   */
  protected final String TEXT_53 = "( void );" + NL + "    ";
  protected final String TEXT_54 = "( const ";
  protected final String TEXT_55 = " & /* src */ );" + NL + "    const ";
  protected final String TEXT_56 = " & operator = ( const ";
  protected final String TEXT_57 = " & /* src */ );" + NL + "};" + NL + NL
      + "//////////////////////////////////////////////////////////////////////////" + NL + "// ";
  protected final String TEXT_58 = " class inline functions implementation" + NL
      + "//////////////////////////////////////////////////////////////////////////" + NL + NL + "inline ";
  /**
   * Defines self() as returning *this, then closes the include guard. generate() appends the macro
   * name after "#endif   // " as a trailing comment.
   */
  protected final String TEXT_59 = "::self( void )" + NL + "{   return (*this);         }" + NL + NL + "#endif   // ";
  protected final String TEXT_60 = NL + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "// End generate ";
  protected final String TEXT_61 = " file" + NL + "//////////////////////////////////////////////////////////////////////////" + NL;

  /**
   * Replaced on every generate() call and null until the first one.
   */
  protected CMFLogger mLogger = null;

  /**
   * Generates the text for output.
   */
  @Override
  public String generate(Object argument)
  {
    // The whole header is accumulated in this one buffer and returned as a single string, so
    // nothing is written out until the end.
    final StringBuffer stringBuffer = new StringBuffer();
    // A new logger is created on each call and replaces the previous one in the field.
    mLogger = new CMFLogger(GenerateServiceStubHeader.class);

    // The argument must be a CMFServiceInterfaceGenerator whose document is a
    // CMFServiceInterfaceDocument. Any other object fails these casts with ClassCastException
    // before any text is produced.
    CMFServiceInterfaceGenerator siGen = (CMFServiceInterfaceGenerator)argument;
    CMFServiceInterfaceDocument  doc   = (CMFServiceInterfaceDocument)siGen.getDocument();
    CMFDate date = siGen.getNow();
    // The aligner works on the C++ variant of types and uses this instance's NL, so its multi-line
    // output matches the template line endings.
    CMFAlign align = new CMFAlign(doc, CMFAbstractDataType.eVariant.VariantCpp, NL);

    // Service Interface specific variables
    CMFSIOverview      siOverview     = (CMFSIOverview)doc.getDocumentOverview();
    // These casts assume the document created SI-specific overview, attribute and method lists. A
    // document whose initDocData() did not run would give null here and fail on the first use.
    CMFSIAttributeList ListAttributes = (CMFSIAttributeList)doc.getAttributeList();
    CMFSIMethodList    ListMethods    = (CMFSIMethodList)doc.getMethodList();
    // The requests, responses and broadcasts are taken as three separate lists, and each is
    // emitted in its own loop in that fixed order.
    ArrayList<CMFRequestMethod>     ListRequests    = ListMethods.getRequestList();
    ArrayList<CMFResponseMethod>    ListResponses   = ListMethods.getResponseList();
    ArrayList<CMFInformationMethod> ListBroadcasts  = ListMethods.getBroadcastList();

    // The service name fills the banner, the doc comments and the section titles. The stub class
    // name fills every class-name slot from TEXT_14 onward.
    String ServiceName     = siOverview.getServiceName();
    String NamespaceHeader = siGen.getNamespaceHeader();
    String HeaderFile      = siGen.getStubHeader();
    String HeaderDefine    = CMFAlign.makeConstant(HeaderFile, true);
    String StubClass       = siGen.getStub();
    // The export value comes from the command line, and an empty value is valid; see the handling
    // after TEXT_16.
    String ExportValue     = siGen.getCommandLine().mLibraryExport;
    String SdkHeaders      = "areg/src/";
    // The type column fits the attribute types and the type of the state members.
    String StateType       = "NEService::eDataStateType";
    // The column is at least one wider than the state type name, which is 25 characters. If the
    // longest attribute type is 12 characters, alignLength receives 26; if it is 30, it receives
    // 30.
    int    TypeMaxLen      = align.getTypesMaxLen(ListAttributes, true);
    // Both the value members and the state members use this width, so their names line up in one
    // column.
    TypeMaxLen             = CMFAlign.alignLength( TypeMaxLen < StateType.length() + 1 ? StateType.length() + 1 : TypeMaxLen );

    stringBuffer.append(TEXT_1);stringBuffer.append(HeaderFile);stringBuffer.append(TEXT_2);stringBuffer.append(HeaderDefine);stringBuffer.append(TEXT_3);stringBuffer.append(HeaderDefine);
    stringBuffer.append(TEXT_4);stringBuffer.append(date.year());stringBuffer.append(TEXT_5);stringBuffer.append(ServiceName);stringBuffer.append(TEXT_6);stringBuffer.append(date.formatted());
    stringBuffer.append(TEXT_7);stringBuffer.append(HeaderFile);stringBuffer.append(TEXT_8);stringBuffer.append(ServiceName);stringBuffer.append(TEXT_9);stringBuffer.append(ServiceName);
    stringBuffer.append(TEXT_10);stringBuffer.append(SdkHeaders);stringBuffer.append(TEXT_11);stringBuffer.append(NamespaceHeader);stringBuffer.append(TEXT_12);stringBuffer.append(SdkHeaders);
    stringBuffer.append(TEXT_13);stringBuffer.append(StubClass);stringBuffer.append(TEXT_14);stringBuffer.append(ServiceName);stringBuffer.append(TEXT_15);
    // The overview description is printed with the class doc comment prefix, so a multi-line
    // description stays inside the comment block.
    stringBuffer.append(align.printDescription(siOverview, " *              "));
    // With an empty export value no macro and no extra space are written; otherwise the value and
    // one space precede the class name.
    stringBuffer.append(TEXT_16);stringBuffer.append(ExportValue.isEmpty() ? "" : (ExportValue + " "));stringBuffer.append(StubClass);
    stringBuffer.append(TEXT_17);stringBuffer.append(ServiceName);stringBuffer.append(TEXT_18);stringBuffer.append(StubClass);stringBuffer.append(TEXT_19);stringBuffer.append(StubClass);
    // After TEXT_21 the public attribute section is open. If the attribute list is empty, the
    // section heading stays with no members.
    stringBuffer.append(TEXT_20);stringBuffer.append(ServiceName);stringBuffer.append(TEXT_21);

    // Attribute setters, defined by the source with the same parameter
    for (CMFAttributeElement attr : ListAttributes)
    {
    // Each attribute gets a banner, a doc comment naming it three times, its description, and a
    // setter declaration, all driven by attr.getName().
    stringBuffer.append(TEXT_22);stringBuffer.append(attr.getName());stringBuffer.append(TEXT_23);stringBuffer.append(attr.getName());stringBuffer.append(TEXT_24);stringBuffer.append(attr.getName());
    stringBuffer.append(TEXT_25);stringBuffer.append(align.printDescription(attr, "     *          "));stringBuffer.append(TEXT_26);stringBuffer.append(attr.getName());
    // The setter takes the value by const reference, so the C++ type name is placed between "const
    // " and " & newValue".
    stringBuffer.append(TEXT_27);stringBuffer.append(attr.getName());stringBuffer.append(TEXT_28);stringBuffer.append(align.getTypeName(attr));stringBuffer.append(TEXT_29);
    }

    // Opens the section that holds the three following method loops.
    stringBuffer.append(TEXT_30);stringBuffer.append(ServiceName);stringBuffer.append(TEXT_31);

    // Requests are called by the source and implemented by the derived class. The declarations
    // carry the default values, the definitions in the source do not.
    for (CMFRequestMethod method : ListRequests)
    {
      // A request may have no linked response. In that case the \see line reads "Has no response"
      // instead of a response interface name.
      CMFResponseMethod response = method.getRequestResponse();
    stringBuffer.append(TEXT_32);stringBuffer.append(method.getName());stringBuffer.append(TEXT_33);stringBuffer.append(align.printDescription(method, "     *          "));
      // Parameter lines go after the description and before the \see line. A method with no
      // parameters gets none.
      printParams(stringBuffer, align, method);
    stringBuffer.append(TEXT_35);stringBuffer.append(response != null ? response.getInterfaceName() : "Has no response");
    // The declaration text comes from CMFAlign and is followed by " = 0;" from TEXT_37.
    stringBuffer.append(TEXT_36);stringBuffer.append(align.getInterfaceAsMethod(method, true));stringBuffer.append(TEXT_37);
    }

    // Responses reuse printParams and the same TEXT_40 and TEXT_41 closing as broadcasts; only
    // their banner and brief text differ.
    for (CMFResponseMethod method : ListResponses)
    {
    stringBuffer.append(TEXT_38);stringBuffer.append(method.getName());stringBuffer.append(TEXT_39);stringBuffer.append(align.printDescription(method, "     *          "));
      printParams(stringBuffer, align, method);
    stringBuffer.append(TEXT_40);stringBuffer.append(align.getInterfaceAsMethod(method, true));stringBuffer.append(TEXT_41);
    }

    // Broadcasts close with the response pieces TEXT_40 and TEXT_41; only their banner and brief
    // text come from TEXT_42 and TEXT_43.
    for (CMFInformationMethod method : ListBroadcasts)
    {
    stringBuffer.append(TEXT_42);stringBuffer.append(method.getName());stringBuffer.append(TEXT_43);stringBuffer.append(align.printDescription(method, "     *          "));
      printParams(stringBuffer, align, method);
    stringBuffer.append(TEXT_40);stringBuffer.append(align.getInterfaceAsMethod(method, true));stringBuffer.append(TEXT_41);
    }

    // Written once, after all method declarations; it ends with the protected section that the
    // attribute members fill.
    stringBuffer.append(TEXT_44);

    // Data members in the order of the initializer list of the source constructor
    for (CMFAttributeElement attr : ListAttributes)
    {
    // The description here uses the same prefix as in the setter comment, so both comments wrap
    // the same way.
    stringBuffer.append(TEXT_45);stringBuffer.append(attr.getName());stringBuffer.append(TEXT_25);stringBuffer.append(align.printDescription(attr, "     *          "));
    // declareParam pads the type to TypeMaxLen, and the state member below uses alignText with the
    // same width so both names start in one column.
    stringBuffer.append(TEXT_46);stringBuffer.append(align.declareParam(attr, TypeMaxLen, ""));stringBuffer.append(TEXT_47);stringBuffer.append(attr.getName());
    // The state member's name is the attribute's interface name followed by "State". It is typed
    // with the state type padded to the shared column width.
    stringBuffer.append(TEXT_48);stringBuffer.append(CMFAlign.alignText(StateType, TypeMaxLen));stringBuffer.append(attr.getInterfaceName());stringBuffer.append("State");stringBuffer.append(TEXT_49);
    }

    // All names in the private helper, forbidden-call declarations and inline self() definition
    // come from the single stub class name, so they stay consistent.
    stringBuffer.append(TEXT_50);stringBuffer.append(StubClass);stringBuffer.append(TEXT_51);stringBuffer.append(StubClass);stringBuffer.append(TEXT_52);
    stringBuffer.append(StubClass);stringBuffer.append(TEXT_53);stringBuffer.append(StubClass);stringBuffer.append(TEXT_54);stringBuffer.append(StubClass);
    stringBuffer.append(TEXT_55);stringBuffer.append(StubClass);stringBuffer.append(TEXT_56);stringBuffer.append(StubClass);stringBuffer.append(TEXT_57);
    // Emits the inline definition head as the class name, " & " and the qualified name, which
    // TEXT_59 completes to "Name::self( void )".
    stringBuffer.append(StubClass);stringBuffer.append(TEXT_58);stringBuffer.append(StubClass);stringBuffer.append(" & ");stringBuffer.append(StubClass);
    // The closing banner repeats the header file name used in the opening banner, so the two
    // markers pair up.
    stringBuffer.append(TEXT_59);stringBuffer.append(HeaderDefine);stringBuffer.append(TEXT_60);stringBuffer.append(HeaderFile);stringBuffer.append(TEXT_61);
    // Returns the complete header text; this method writes no file itself.
    return stringBuffer.toString();
  }

  /**
   * Appends one \param line per parameter of the method, the names in one column.
   */
  private void printParams(StringBuffer stringBuffer, CMFAlign align, CMFAbstractSIMethod method)
  {
    // The parameter list is read once and used both for the width and for the output loop.
    ArrayList<CMFParamElement> listParams = method.getParameterList();
    // The name column is derived from the longest parameter name and rounded by alignLength, so
    // every parameter description starts at the same offset.
    int    alignLen   = CMFAlign.alignLength(CMFAlign.getNamesMaxLen(listParams));
    // The prefix is the doc comment indent widened for the aligned column, so wrapped description
    // lines continue under the description text rather than under the name.
    String prefix     = CMFAlign.alignPrefix("     *          ", alignLen);
    for (CMFParamElement param : listParams)
    {
    // Each parameter line starts with TEXT_34, a line break plus the \param tag, so the first
    // parameter also begins on its own line after the description.
    stringBuffer.append(TEXT_34);stringBuffer.append(align.printParam(param, alignLen, prefix));
    }
  }
}
