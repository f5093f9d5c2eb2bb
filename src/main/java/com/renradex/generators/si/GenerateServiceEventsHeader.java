/*
 * Builds the full text of a C++ header that declares four event classes for one service interface:
 * a request event, a notify-request event, a response event and a notification event. The fixed
 * text sits in the TEXT_ fields, which are built once per instance from the line separator NL.
 * generate interleaves them with values read from the CMFServiceInterfaceGenerator it receives:
 * class names, the service name, header paths and the current date. The static factory create
 * hands a chosen separator to the constructor through the static slot nl, then clears it. When the
 * service overview says remote, the output gains stream constructors and the base classes switch
 * from the Local to the Remote prefix.
 */
package com.renradex.generators.si;

import com.renradex.CMFLogger;
import com.renradex.IMFElement;
import com.renradex.IMFTemplateGenerator;
import com.renradex.si.CMFSIOverview;
import com.renradex.si.CMFServiceInterfaceDocument;
import com.renradex.si.CMFServiceInterfaceGenerator;
import com.renradex.util.CMFAlign;
import com.renradex.util.CMFDate;

/**
 * An instance fixes its line separator when constructed, and generate can be called on it any
 * number of times. Each call builds its output in a fresh buffer and reads all variable content
 * from its argument.
 */
public class GenerateServiceEventsHeader implements IMFTemplateGenerator
{
  /**
   * A hand-off slot that create uses to pass its separator into the NL field initializer. Outside
   * create it is null, so a plain constructor call makes NL fall back to the system line
   * separator.
   */
  protected static String nl;

/**
 * Create instance of this generator
 */
  public static synchronized GenerateServiceEventsHeader create(String lineSeparator)
  {
    // The constructor call below runs the NL initializer, which reads this static value. The
    // method is synchronized so that two concurrent create calls cannot overwrite each other's
    // value between setting it and constructing.
    nl = lineSeparator;
    GenerateServiceEventsHeader result = new GenerateServiceEventsHeader();
    // Cleared so that a later direct constructor call, or create(null), does not reuse this
    // separator and instead takes the system property.
    nl = null;
    return result;
  } 

  /**
   * This field must stay above the TEXT_ fields, because every one of them concatenates NL in its
   * initializer and Java runs instance initializers in declaration order. For example,
   * create("\r\n") gives CRLF line ends throughout the output, while new
   * GenerateServiceEventsHeader() uses the line.separator system property.
   */
  public final String NL = nl == null ? System.getProperties().getProperty("line.separator") : nl;
  /**
   * Each TEXT_ piece ends exactly where generate inserts a value. Here the header file name
   * follows "Begin generate ", and TEXT_2 then closes that banner line and opens "#ifndef  " for
   * the include guard.
   */
  protected final String TEXT_1 = "//////////////////////////////////////////////////////////////////////////" + NL + "// Begin generate ";
  protected final String TEXT_2 = " file" + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "#ifndef  ";
  protected final String TEXT_3 = NL + "#define  ";
  /**
   * generate follows this piece with date.year(). TEXT_5 then takes the service name, and TEXT_6
   * takes the formatted date.
   */
  protected final String TEXT_4 = NL + "/************************************************************************" + NL + " * (c) copyright    ";
  protected final String TEXT_5 = NL + " *                  Create by Examplesoft code generator tool from source ";
  protected final String TEXT_6 = "." + NL + " * Generated at     ";
  protected final String TEXT_7 = NL + " ************************************************************************/" + NL + NL + "/************************************************************************" + NL + " * \\file            ";
  protected final String TEXT_8 = NL + " * \\ingroup         ";
  protected final String TEXT_9 = " Service Interface" + NL + " * \\brief           This is an automatic generated code of ";
  /**
   * This closes the description block and opens the include list. Each SDK include here starts
   * with the AregSdkHeaders prefix, so TEXT_11, TEXT_13, TEXT_14 and TEXT_15 hold only the path
   * after "areg/src/".
   */
  protected final String TEXT_10 = " Service Interface Event classes declaration." + NL + " ************************************************************************/" + NL + NL + "/************************************************************************" + NL + " * Include files" + NL + " ************************************************************************/" + NL + "#include \"";
  protected final String TEXT_11 = "base/GEGlobal.h\"" + NL + "#include \"";
  /**
   * Closes the namespace header include, whose full path comes from the generator without the SDK
   * prefix, and opens the next include.
   */
  protected final String TEXT_12 = "\"" + NL + "#include \"";
  protected final String TEXT_13 = "component/CERequestEvents.hpp\"" + NL + "#include \"";
  protected final String TEXT_14 = "component/CEResponseEvents.hpp\"" + NL + "#include \"";
  /**
   * Ends the includes, prints the Dependencies and Declared classes banners, and opens the first
   * forward declaration. TEXT_16 is reused between the four class names, and TEXT_17 closes the
   * last one.
   */
  protected final String TEXT_15 = "component/CENotificationEvent.hpp\"" + NL + NL + "/************************************************************************" + NL + " * Dependencies" + NL + " ************************************************************************/" + NL + NL + "/************************************************************************" + NL + " * Declared classes" + NL + " ************************************************************************/" + NL + "class ";
  protected final String TEXT_16 = ";" + NL + "class ";
  /**
   * TEXT_17 through TEXT_20 number the four event class names in the same order used for the
   * forward declarations and the class bodies: request, notify, response, notification.
   */
  protected final String TEXT_17 = ";" + NL + NL + "/**" + NL + " * \\brief   In this file following classes are declared:" + NL + " *              1.  ";
  protected final String TEXT_18 = NL + " *              2.  ";
  protected final String TEXT_19 = NL + " *              3.  ";
  protected final String TEXT_20 = NL + " *              4.  ";
  protected final String TEXT_21 = NL + " *          These are ";
  /**
   * From TEXT_22 to TEXT_26, one sentence is written per event class, each following that class's
   * name. TEXT_26 ends with "// " so that the request class name starts its class banner.
   */
  protected final String TEXT_22 = " Service Interface event objects." + NL + " *          They are used to send Communication Events to Proxy," + NL + " *          Stub and Client objects." + NL + " *          The ";
  protected final String TEXT_23 = " Event is used to send request message to Stub object." + NL + " *          The ";
  protected final String TEXT_24 = " Event is used to assign for Notifications of Attributes or Responses / Broadcasts." + NL + " *          The ";
  protected final String TEXT_25 = " Event is used to send response or update message to Proxy object." + NL + " *          The ";
  protected final String TEXT_26 = " Event is used to trigger functions on Client object." + NL + " *          For more details see descriptions bellow." + NL + " **/" + NL + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "// ";
  /**
   * Reused as the class banner for all four classes. It is followed by the class name, which
   * begins that class's brief description.
   */
  protected final String TEXT_27 = " class declaration" + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "/**" + NL + " * \\brief   ";
  protected final String TEXT_28 = " is used to send request events from Proxy objects to Stub" + NL + " *          Every request is generating Request Event and forwarded to Stub for processing." + NL + " **/" + NL + "class ";
  /**
   * generate places eventBase between this piece and TEXT_30. For a remote service, "   : public
   * CE" + "Remote" + "RequestEvent" yields "   : public CERemoteRequestEvent"; otherwise the base
   * is CELocalRequestEvent.
   */
  protected final String TEXT_29 = "   : public CE";
  protected final String TEXT_30 = "RequestEvent" + NL + "{" + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "// Declare Event Runtime" + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "    DECLARE_RUNTIME_EVENT( ";
  protected final String TEXT_31 = " )" + NL + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "// Constructors / Destructor" + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "public:" + NL + "    /**" + NL + "     * \\brief   Initialization constructor. Gets message source proxy address, message target address and message request ID." + NL + "     * \\param   fromSource  The Proxy message source address." + NL + "     * \\param   toTarget    The Stub message target address to deliver event." + NL + "     * \\param   reqId       The request message ID." + NL + "     **/";
  /**
   * Newline plus four spaces. generate puts it before every member declaration line that starts
   * with the class name: constructors and the forbidden default and copy constructors.
   */
  protected final String TEXT_32 = NL + "    ";
  protected final String TEXT_33 = "( const CEProxyAddress & fromSource, const CEStubAddress & toTarget, unsigned int reqId );" + NL + "    /**" + NL + "     * \\brief   Initialization constructor. Gets streamable data of arguments, message source proxy address, message target address  and message request ID." + NL + "     * \\param   args        The streamable object containing message arguments." + NL + "     * \\param   fromSource  The Proxy message source address." + NL + "     * \\param   toTarget    The Stub message target address to deliver event." + NL + "     * \\param   reqId       The request message ID." + NL + "     **/";
  protected final String TEXT_34 = "( const CEEventDataStream & args, const CEProxyAddress & fromSource, const CEStubAddress & toTarget, unsigned int reqId );";
  protected final String TEXT_35 = NL + "    /**" + NL + "     * \\brief   Initialization constructor. Initializes request event from streaming object, where data is serialized. Used in remote messaging." + NL + "     * \\param   stream      The streaming object, where event data is serialized." + NL + "     **/";
  /**
   * Shared stream-constructor tail, appended only for remote services, for the request,
   * notify-request and response classes.
   */
  protected final String TEXT_36 = "( const IEInStream & stream );";
  /**
   * Destructor piece shared by the request and notify-request classes. It ends by opening a
   * private section for the forbidden calls.
   */
  protected final String TEXT_37 = NL + "    /**" + NL + "     * \\brief   Destructor." + NL + "     **/" + NL + "    virtual ~";
  protected final String TEXT_38 = "( void );" + NL + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "// Forbidden calls" + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "private:";
  /**
   * TEXT_39 to TEXT_43 declare the default constructor, copy constructor and assignment operator
   * as private. TEXT_43 also closes the class and begins the banner of the next class with "// ".
   */
  protected final String TEXT_39 = "( void );";
  protected final String TEXT_40 = "( const ";
  protected final String TEXT_41 = " & /* src */ );" + NL + "    const ";
  protected final String TEXT_42 = " & operator = ( const ";
  protected final String TEXT_43 = " & /* src */ );" + NL + "};" + NL + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "// ";
  protected final String TEXT_44 = " is used to send notification request events." + NL + " *          Used when Proxy is requesting to start / stop notifications of attribute update, Broadcast, or response." + NL + " **/" + NL + "class ";
  protected final String TEXT_45 = " : public CE";
  /**
   * Same Local or Remote substitution as the request class, producing for example
   * CELocalNotifyRequestEvent.
   */
  protected final String TEXT_46 = "NotifyRequestEvent" + NL + "{" + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "// Declare Event Runtime" + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "    DECLARE_RUNTIME_EVENT( ";
  protected final String TEXT_47 = " )" + NL + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "// Constructors / Destructor" + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "public:" + NL + "    /**" + NL + "     * \\brief   Initialization constructor. Used to send start / stop notification request from Prosy to Stub." + NL + "     * \\param   fromProxy   The source Proxy address, requesting start / stop notifications." + NL + "     * \\param   toStub      The target Stub address to start / stop sending notifications." + NL + "     * \\param   msgId       The ID of message. Normally either Attribute ID, Broadcast ID or Response ID. The Request IDs cannot be notified." + NL + "     * \\param   reqType     The type of request." + NL + "     **/";
  protected final String TEXT_48 = "( const CEProxyAddress & fromProxy, const CEStubAddress & toStub, unsigned int msgId, NEService::eRequestType reqType );";
  protected final String TEXT_49 = NL + "    /**" + NL + "     * \\brief   Initialization constructor. Initializes notification request event from streaming object, where data is serialized. Used in remote messaging." + NL + "     * \\param   stream      The streaming object, where event data is serialized." + NL + "     **/";
  /**
   * Continues the brief of the response class after its name.
   */
  protected final String TEXT_50 = " is used to send response events from Stub to Proxy." + NL + " **/" + NL + "class ";
  protected final String TEXT_51 = "  : public CE";
  protected final String TEXT_52 = "ResponseEvent" + NL + "{" + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "// Declare Event Runtime" + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "    DECLARE_RUNTIME_EVENT( ";
  protected final String TEXT_53 = " )" + NL + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "// Constructors / Destructor" + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "public:" + NL + "    /**" + NL + "     * \\brief   Initialization constructor. Used to send response messages from Stub to Proxy. The argument list is empty." + NL + "     * \\param   proxyTarget The target Proxy address to deliver message" + NL + "     * \\param   result      The result code of response message" + NL + "     * \\param   responseId  The response message ID. Normally either attribute, broadcast or response ID." + NL + "     * \\param   seqNr       The sequence number of response call. By default it is NEService::SEQUENCE_NUMBER_NOTIFY." + NL + "     **/";
  protected final String TEXT_54 = "( const CEProxyAddress & proxyTarget, NEService::eResultType result, unsigned int responseId, unsigned int seqNr = NEService::SEQUENCE_NUMBER_NOTIFY );" + NL + "    /**" + NL + "     * \\brief   Initialization constructor. Used to send response messages from Stub to Proxy with arguments." + NL + "     * \\param   args        The streamable object containing message arguments." + NL + "     * \\param   proxyTarget The target Proxy address to deliver message" + NL + "     * \\param   result      The result code of response message" + NL + "     * \\param   responseId  The response message ID. Normally either attribute, broadcast or response ID." + NL + "     * \\param   seqNr       The sequence number of response call. By default it is NEService::SEQUENCE_NUMBER_NOTIFY." + NL + "     **/";
  /**
   * Ends with a comment block for the clone constructor. TEXT_56 and TEXT_57 then wrap eventBase
   * to form its parameter type, for example "const CERemoteResponseEvent & source".
   */
  protected final String TEXT_55 = "( const CEEventDataStream & args, const CEProxyAddress & proxyTarget, NEService::eResultType result, unsigned int responseId, unsigned int seqNr = NEService::SEQUENCE_NUMBER_NOTIFY );" + NL + "    /**" + NL + "     * \\brief   Initialization constructor. Used to clone same message for different Proxy objects." + NL + "     * \\param   proxyTarget The target Proxy address to deliver message" + NL + "     * \\param   source      The source event object containing message ID, result code and parameters." + NL + "     **/";
  protected final String TEXT_56 = "( const CEProxyAddress & proxyTarget, const CE";
  protected final String TEXT_57 = "ResponseEvent & source );";
  protected final String TEXT_58 = NL + "    /**" + NL + "     * \\brief   Initialization constructor. Initializes response event from streaming object, where data is serialized. Used in remote messaging." + NL + "     * \\param   stream      The streaming object, where event data is serialized." + NL + "     **/";
  /**
   * The response class uses its own destructor piece because TEXT_60, which follows it, adds the
   * CloneEventForTarget override before the private section.
   */
  protected final String TEXT_59 = NL + "    /**" + NL + "     * \\brief   Destructor" + NL + "     **/" + NL + "    virtual ~";
  protected final String TEXT_60 = "( void );" + NL + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "// Overrides" + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "public:" + NL + "/************************************************************************/" + NL + "// CEServiceResponseEvent override" + NL + "/************************************************************************/" + NL + NL + "    /**" + NL + "     * \\brief   Clones existing service event object." + NL + "     *          Copies all data and sets specified target proxy address." + NL + "     *          Overwrite this method in every service response specific" + NL + "     *          class to be able to clone events." + NL + "     * \\param   target  The target proxy address." + NL + "     * \\return  Cloned service response event object, which contains specified" + NL + "     *          target proxy address." + NL + "     **/" + NL + "    virtual CEServiceResponseEvent * CloneEventForTarget( const CEProxyAddress & target ) const;" + NL + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "// Forbidden calls" + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "private:";
  protected final String TEXT_61 = " is used by Proxy to send notifications to client objects" + NL + " *          and trigger appropriate functions" + NL + " **/" + NL + "class ";
  /**
   * The notification class base is fixed as CENotificationEvent and does not depend on isRemote or
   * eventBase.
   */
  protected final String TEXT_62 = "  : public CENotificationEvent" + NL + "{" + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "// Declare Event Runtime" + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "    DECLARE_RUNTIME_EVENT( ";
  protected final String TEXT_63 = " )" + NL + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "// Constructors / Destructor" + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "public:" + NL + "    /**" + NL + "     * \\brief   Initialization constructor. Copies notification event data" + NL + "     * \\param   data    The notification event data to copy" + NL + "     **/";
  /**
   * The destructor of the notification class is declared protected, unlike the three other classes
   * where it is public.
   */
  protected final String TEXT_64 = "( const CENotificationEventData & data );" + NL + NL + "protected:" + NL + "    /**" + NL + "     * \\brief   Destructor. Protected" + NL + "     **/" + NL + "    virtual ~";
  protected final String TEXT_65 = "( void );" + NL + "    " + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "// Forbidden calls" + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "private:";
  /**
   * Used only for the last class. Instead of opening another banner like TEXT_43, it closes the
   * class and starts the "#endif   // " line that the include guard name completes.
   */
  protected final String TEXT_66 = " & /* src */ );" + NL + "};" + NL + NL + "#endif   // ";
  protected final String TEXT_67 = NL + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "// End generate ";
  protected final String TEXT_68 = " file" + NL + "//////////////////////////////////////////////////////////////////////////";
  /**
   * The final piece after the closing banner: a newline followed by one space.
   */
  protected final String TEXT_69 = NL + " ";
  
  /**
   * Replaced by a new logger at the start of every generate call.
   */
  protected CMFLogger mLogger = null;
  /**
   * nl is null here unless the call comes from create, so NL takes the system line separator.
   */
  public GenerateServiceEventsHeader() { }

  public String getDescription(IMFElement elem) 
  {
    // elem and its description must be non-null; otherwise the isEmpty call below throws
    // NullPointerException. An empty description is replaced by a fixed placeholder text.
    String description = elem.getDescription();
	return description.isEmpty() ? "DESCRIPTION MISSED" : description;
  }
  
  public String generate(Object argument)
  {
    // All output is appended to this one buffer in document order, so reordering the appends
    // changes the generated header text.
    final StringBuffer stringBuffer = new StringBuffer();

    mLogger = new CMFLogger(GenerateServiceEventsHeader.class);
    // The argument must be a CMFServiceInterfaceGenerator, and its document and overview must have
    // the cast types, or a ClassCastException ends the call with no output.
    CMFServiceInterfaceGenerator siGen = (CMFServiceInterfaceGenerator)argument;				
	CMFServiceInterfaceDocument doc = (CMFServiceInterfaceDocument)siGen.getDocument();
	
	CMFDate date = siGen.getNow();
	
	CMFSIOverview siOverview = (CMFSIOverview)doc.getDocumentOverview();
	String ServiceName = siOverview.getServiceName();
    
	String NamespaceHeader = siGen.getNamespaceHeader();
	String HeaderFile = siGen.getEventsHeader();
	// The guard name is derived once from the header file name and reused in #ifndef, #define and
	// the #endif comment, so all three always match.
	String HeaderDefine = CMFAlign.makeConstant(HeaderFile, true);

	boolean isRemote = siOverview.getRemote();
	// Decides the base-class prefix for the request, notify-request and response classes. It works
	// together with the isRemote checks below, which add the stream constructors.
	String eventBase = isRemote ? "Remote" : "Local";

    // Prefix for the four SDK includes. The namespace header include does not use it.
    String AregSdkHeaders = "areg/src/";

    
    // Opening banner and include guard. The guard name is written twice: after #ifndef, then after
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
    // The file, group and brief lines take the header name, then the service name twice, around
    // TEXT_8, TEXT_9 and TEXT_10.
    stringBuffer.append(TEXT_7);
    stringBuffer.append(HeaderFile);
    stringBuffer.append(TEXT_8);
    stringBuffer.append(ServiceName);
    stringBuffer.append(TEXT_9);
    stringBuffer.append(ServiceName);
    stringBuffer.append(TEXT_10);
    // Include list: the SDK base header, the namespace header, then three SDK component headers.
    stringBuffer.append(AregSdkHeaders);
    stringBuffer.append(TEXT_11);
    stringBuffer.append(NamespaceHeader);
    stringBuffer.append(TEXT_12);
    stringBuffer.append(AregSdkHeaders);
    stringBuffer.append(TEXT_13);
    stringBuffer.append(AregSdkHeaders);
    stringBuffer.append(TEXT_14);
    stringBuffer.append(AregSdkHeaders);
    stringBuffer.append(TEXT_15);
    // Forward declarations of the four event classes, separated by TEXT_16.
    stringBuffer.append(siGen.getEventRequest());
    stringBuffer.append(TEXT_16);
    stringBuffer.append(siGen.getEventNotify());
    stringBuffer.append(TEXT_16);
    stringBuffer.append(siGen.getEventResponse());
    stringBuffer.append(TEXT_16);
    stringBuffer.append(siGen.getEventNotification());
    stringBuffer.append(TEXT_17);
    // Numbered list, then one descriptive sentence per class, in the same fixed order.
    stringBuffer.append(siGen.getEventRequest());
    stringBuffer.append(TEXT_18);
    stringBuffer.append(siGen.getEventNotify());
    stringBuffer.append(TEXT_19);
    stringBuffer.append(siGen.getEventResponse());
    stringBuffer.append(TEXT_20);
    stringBuffer.append(siGen.getEventNotification());
    stringBuffer.append(TEXT_21);
    stringBuffer.append(ServiceName);
    stringBuffer.append(TEXT_22);
    stringBuffer.append(siGen.getEventRequest());
    stringBuffer.append(TEXT_23);
    stringBuffer.append(siGen.getEventNotify());
    stringBuffer.append(TEXT_24);
    stringBuffer.append(siGen.getEventResponse());
    stringBuffer.append(TEXT_25);
    stringBuffer.append(siGen.getEventNotification());
    stringBuffer.append(TEXT_26);
    // Request class: banner and brief, then the class head with base CE + eventBase +
    // RequestEvent, then DECLARE_RUNTIME_EVENT with its own name.
    stringBuffer.append(siGen.getEventRequest());
    stringBuffer.append(TEXT_27);
    stringBuffer.append(siGen.getEventRequest());
    stringBuffer.append(TEXT_28);
    stringBuffer.append(siGen.getEventRequest());
    stringBuffer.append(TEXT_29);
    stringBuffer.append(eventBase);
    stringBuffer.append(TEXT_30);
    stringBuffer.append(siGen.getEventRequest());
    stringBuffer.append(TEXT_31);
    // Two constructors are always written: one with addresses and request ID, one adding an
    // argument stream.
    stringBuffer.append(TEXT_32);
    stringBuffer.append(siGen.getEventRequest());
    stringBuffer.append(TEXT_33);
    stringBuffer.append(TEXT_32);
    stringBuffer.append(siGen.getEventRequest());
    stringBuffer.append(TEXT_34);
    // A remote service gets a third constructor that reads the event from an input stream. A local
    // service skips it.
    if (isRemote)
    {
    	stringBuffer.append(TEXT_35);
    	stringBuffer.append(TEXT_32);
    	stringBuffer.append(siGen.getEventRequest());
    	stringBuffer.append(TEXT_36);
    }
    stringBuffer.append(TEXT_37);
    stringBuffer.append(siGen.getEventRequest());
    stringBuffer.append(TEXT_38);
    // Forbidden default constructor, copy constructor and assignment. TEXT_43 then closes the
    // class and opens the notify banner.
    stringBuffer.append(TEXT_32);
    stringBuffer.append(siGen.getEventRequest());
    stringBuffer.append(TEXT_39);
    stringBuffer.append(TEXT_32);
    stringBuffer.append(siGen.getEventRequest());
    stringBuffer.append(TEXT_40);
    stringBuffer.append(siGen.getEventRequest());
    stringBuffer.append(TEXT_41);
    stringBuffer.append(siGen.getEventRequest());
    stringBuffer.append(TEXT_42);
    stringBuffer.append(siGen.getEventRequest());
    stringBuffer.append(TEXT_43);
    // Notify-request class, same layout as the request class but with a single address-and-ID
    // constructor before the optional stream constructor.
    stringBuffer.append(siGen.getEventNotify());
    stringBuffer.append(TEXT_27);
    stringBuffer.append(siGen.getEventNotify());
    stringBuffer.append(TEXT_44);
    stringBuffer.append(siGen.getEventNotify());
    stringBuffer.append(TEXT_45);
    stringBuffer.append(eventBase);
    stringBuffer.append(TEXT_46);
    stringBuffer.append(siGen.getEventNotify());
    stringBuffer.append(TEXT_47);
    stringBuffer.append(TEXT_32);
    stringBuffer.append(siGen.getEventNotify());
    stringBuffer.append(TEXT_48);
    if (isRemote)
    {
    	stringBuffer.append(TEXT_49);
    	stringBuffer.append(TEXT_32);
    	stringBuffer.append(siGen.getEventNotify());
    	stringBuffer.append(TEXT_36);
    }
    stringBuffer.append(TEXT_37);
    stringBuffer.append(siGen.getEventNotify());
    stringBuffer.append(TEXT_38);
    stringBuffer.append(TEXT_32);
    stringBuffer.append(siGen.getEventNotify());
    stringBuffer.append(TEXT_39);
    stringBuffer.append(TEXT_32);
    stringBuffer.append(siGen.getEventNotify());
    stringBuffer.append(TEXT_40);
    stringBuffer.append(siGen.getEventNotify());
    stringBuffer.append(TEXT_41);
    stringBuffer.append(siGen.getEventNotify());
    stringBuffer.append(TEXT_42);
    stringBuffer.append(siGen.getEventNotify());
    stringBuffer.append(TEXT_43);
    // Response class: base CE + eventBase + ResponseEvent, then the constructors without and with
    // arguments.
    stringBuffer.append(siGen.getEventResponse());
    stringBuffer.append(TEXT_27);
    stringBuffer.append(siGen.getEventResponse());
    stringBuffer.append(TEXT_50);
    stringBuffer.append(siGen.getEventResponse());
    stringBuffer.append(TEXT_51);
    stringBuffer.append(eventBase);
    stringBuffer.append(TEXT_52);
    stringBuffer.append(siGen.getEventResponse());
    stringBuffer.append(TEXT_53);
    stringBuffer.append(TEXT_32);
    stringBuffer.append(siGen.getEventResponse());
    stringBuffer.append(TEXT_54);
    stringBuffer.append(TEXT_32);
    stringBuffer.append(siGen.getEventResponse());
    stringBuffer.append(TEXT_55);
    stringBuffer.append(TEXT_32);
    stringBuffer.append(siGen.getEventResponse());
    // Clone constructor taking a target proxy and a source response event of the same Local or
    // Remote base.
    stringBuffer.append(TEXT_56);
    stringBuffer.append(eventBase);
    stringBuffer.append(TEXT_57);
    // Stream constructor only for remote services, as for the two classes above.
    if (isRemote)
    {			
    	stringBuffer.append(TEXT_58);
    	stringBuffer.append(TEXT_32);
    	stringBuffer.append(siGen.getEventResponse());
    	stringBuffer.append(TEXT_36);
    }
    stringBuffer.append(TEXT_59);
    stringBuffer.append(siGen.getEventResponse());
    // The destructor is followed by the CloneEventForTarget override block, then the forbidden
    // calls.
    stringBuffer.append(TEXT_60);
    stringBuffer.append(TEXT_32);
    stringBuffer.append(siGen.getEventResponse());
    stringBuffer.append(TEXT_39);
    stringBuffer.append(TEXT_32);
    stringBuffer.append(siGen.getEventResponse());
    stringBuffer.append(TEXT_40);
    stringBuffer.append(siGen.getEventResponse());
    stringBuffer.append(TEXT_41);
    stringBuffer.append(siGen.getEventResponse());
    stringBuffer.append(TEXT_42);
    stringBuffer.append(siGen.getEventResponse());
    stringBuffer.append(TEXT_43);
    // Notification class: no isRemote branch and no eventBase. It always has one data-copy
    // constructor and a protected destructor.
    stringBuffer.append(siGen.getEventNotification());
    stringBuffer.append(TEXT_27);
    stringBuffer.append(siGen.getEventNotification());
    stringBuffer.append(TEXT_61);
    stringBuffer.append(siGen.getEventNotification());
    stringBuffer.append(TEXT_62);
    stringBuffer.append(siGen.getEventNotification());
    stringBuffer.append(TEXT_63);
    stringBuffer.append(TEXT_32);
    stringBuffer.append(siGen.getEventNotification());
    stringBuffer.append(TEXT_64);
    stringBuffer.append(siGen.getEventNotification());
    stringBuffer.append(TEXT_65);
    stringBuffer.append(TEXT_32);
    stringBuffer.append(siGen.getEventNotification());
    stringBuffer.append(TEXT_39);
    stringBuffer.append(TEXT_32);
    stringBuffer.append(siGen.getEventNotification());
    stringBuffer.append(TEXT_40);
    stringBuffer.append(siGen.getEventNotification());
    stringBuffer.append(TEXT_41);
    stringBuffer.append(siGen.getEventNotification());
    stringBuffer.append(TEXT_42);
    stringBuffer.append(siGen.getEventNotification());
    // TEXT_66 closes the last class and opens the #endif line, which the guard name completes.
    stringBuffer.append(TEXT_66);
    stringBuffer.append(HeaderDefine);
    // Closing banner, repeating the header file name, then the trailing newline piece.
    stringBuffer.append(TEXT_67);
    stringBuffer.append(HeaderFile);
    stringBuffer.append(TEXT_68);
    stringBuffer.append(TEXT_69);
    // Returns the whole header as one string. Nothing is written to a file here.
    return stringBuffer.toString();
  }
}
