/*
 * Builds the text of a C++ client header for one service interface by joining fixed text fragments
 * with names, types and descriptions read from a service interface document. A line separator
 * handed to create is captured into each instance's NL while it is constructed, and every fragment
 * is built from NL, so the whole output uses one separator. generate casts its argument to the
 * service interface generator and reads the overview and the attribute and method lists. It then
 * appends, in a fixed order, the banner and include guard, the includes, the class head and
 * constructors, and declarations for each attribute, request, response and broadcast. Member
 * declarations, inline implementations and the guard's end follow, and the assembled string is
 * returned.
 */
package com.renradex.generators.si;

import com.renradex.CMFLogger;
import com.renradex.IMFElement;
import com.renradex.IMFTemplateGenerator;
import com.renradex.common.CMFAbstractDataType;
import com.renradex.common.CMFAttributeElement;
import com.renradex.common.CMFParamElement;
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
 * AREG Platform
 * Service Interface generator: client header file generator class
 */
public class GenerateServiceClientHeader implements IMFTemplateGenerator
{
  /**
   * Hand-off slot between create and the NL field initializer. It holds a value only while create
   * is constructing an instance, and is null at all other times.
   */
  protected static String nl;

  /**
   * Create template generator object
   */
  public static synchronized GenerateServiceClientHeader create(String lineSeparator)
  {
    // Must be set before the constructor runs, because the NL initializer reads this static field
    // during construction. The method is synchronized, so two create calls cannot overwrite each
    // other's separator between these steps.
    nl = lineSeparator;
    GenerateServiceClientHeader result = new GenerateServiceClientHeader();
    // Reset to null so that an instance built later with plain new falls back to the system line
    // separator instead of reusing this call's value.
    nl = null;
    return result;
  }

  /**
   * Fixed once per instance at construction: the separator passed to create, or the system
   * "line.separator" property when none was given. Instance initializers run in declaration order,
   * so this field must stay above every TEXT_ fragment that joins NL in.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  /**
   * Fragments TEXT_1 to TEXT_133 are the literal pieces of the output header. generate writes them
   * between computed values, so each one usually ends where a name or description is inserted.
   * This one opens the banner, and the header file name follows.
   */
  protected final String TEXT_1 = "//////////////////////////////////////////////////////////////////////////" + NL
      + "// Begin generate ";
  /**
   * Closes the banner line and starts the include guard. The guard constant follows here and is
   * repeated after TEXT_3 for the matching define.
   */
  protected final String TEXT_2 = " file" + NL + "//////////////////////////////////////////////////////////////////////////" + NL
      + "#ifndef  ";
  protected final String TEXT_3 = NL + "#define  ";
  protected final String TEXT_4 = NL + "/************************************************************************" + NL + " * (c) copyright    ";
  /**
   * The service name follows, and TEXT_6 then introduces the formatted generation time.
   */
  protected final String TEXT_5 = NL + " *                  Create by AREG SDK code generator tool from source ";
  protected final String TEXT_6 = "." + NL + " * Generated at     ";
  protected final String TEXT_7 = NL + " ************************************************************************/" + NL + NL
      + "/************************************************************************" + NL + " * \\file            ";
  /**
   * The service name follows this group tag, and it is repeated after TEXT_9 in the brief
   * description.
   */
  protected final String TEXT_8 = NL + " * \\ingroup         ";
  protected final String TEXT_9 = " Service Interface" + NL + " * \\brief           This is an automatic generated code of ";
  /**
   * Ends the doc block and opens the first include. The SDK prefix is appended before TEXT_11, so
   * the path becomes "areg/src/base/GEGlobal.h".
   */
  protected final String TEXT_10 = " Service Interface Client base class declaration." + NL
      + " ************************************************************************/" + NL + NL
      + "/************************************************************************" + NL + " * Include files" + NL
      + " ************************************************************************/" + NL + "#include \"";
  /**
   * After this fragment the namespace header is written without the SDK prefix, and TEXT_12 closes
   * that include and opens the next one.
   */
  protected final String TEXT_11 = "base/GEGlobal.h\"" + NL + "#include \"";
  protected final String TEXT_12 = "\"" + NL + "#include \"";
  /**
   * TEXT_13, TEXT_14 and TEXT_15 each complete an SDK-prefixed include. TEXT_15 leaves an opening
   * quote for the proxy header name.
   */
  protected final String TEXT_13 = "component/CEClientBase.hpp\"" + NL + "#include \"";
  protected final String TEXT_14 = "component/IEProxyListener.hpp\"" + NL + "#include \"";
  protected final String TEXT_15 = "component/CENotificationEvent.hpp\"" + NL + NL + "#include \"";
  /**
   * Closes the proxy header include and forward declares the component and dispatcher thread
   * classes used by reference in the constructors. It then opens the class banner, where the
   * client class name is written.
   */
  protected final String TEXT_16 = "\"" + NL + NL + "/************************************************************************" + NL + " * Dependencies"
      + NL + " ************************************************************************/" + NL + "class CEComponent;" + NL
      + "class CEDispatcherThread;" + NL + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "// ";
  /**
   * The service name follows; TEXT_18 continues the class doc, and the overview description comes
   * next at the same indent.
   */
  protected final String TEXT_17 = " class declaration." + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "/**" + NL
      + " * \\brief       The interface of ";
  protected final String TEXT_18 = " Service Interface" + NL + " *              Client base object. This object should be inherited" + NL
      + " *              and overrides should be implemented." + NL + " *" + NL + " *              ";
  /**
   * Opens the class declaration. generate inserts the optional export value and a space between
   * "class " and the client class name.
   */
  protected final String TEXT_19 = NL + " **/" + NL + "class ";
  /**
   * Gives the class its public proxy-listener base and private client base, then opens the
   * protected constructor section. The service name follows.
   */
  protected final String TEXT_20 = "  : public    IEProxyListener, private CEClientBase" + NL + "{" + NL
      + "//////////////////////////////////////////////////////////////////////////" + NL + "// Constructor / Destructor. Protected" + NL
      + "//////////////////////////////////////////////////////////////////////////" + NL + "protected:" + NL + "    /**" + NL
      + "     * \\brief   Constructs and initialize ";
  protected final String TEXT_21 = " Service Interface client object" + NL + "     * \\param   roleName    The role name assigned to ";
  protected final String TEXT_22 = " servicing component object." + NL
      + "     * \\param   ownerThread The name of component owner thread to dispatch messages." + NL
      + "     *                      If NULL, all messages are dispatched in current component thread." + NL + "     **/";
  /**
   * Newline plus four-space indent placed before a member name. It is reused before the
   * constructors, destructor-adjacent members, the proxy pointer type and several private
   * declarations.
   */
  protected final String TEXT_23 = NL + "    ";
  /**
   * Completes the first constructor, which takes a role name and an optional owner thread name
   * defaulting to NULL. It then starts the doc comment of the second constructor.
   */
  protected final String TEXT_24 = "( const char* roleName, const char * ownerThread = static_cast<const char *>(NULL) );" + NL + NL + "    /**"
      + NL + "     * \\brief   Constructs and initialize ";
  /**
   * Shared by the second and third constructor doc comments. It is followed by the service name
   * and then by either TEXT_26 or TEXT_28.
   */
  protected final String TEXT_25 = " Service Interface client object." + NL + "     * \\param   roleName    The role name assigned to ";
  protected final String TEXT_26 = " servicing component object." + NL
      + "     * \\param   ownerThread The instance of component owner thread to dispatch messages." + NL + "     **/";
  /**
   * Completes the second constructor, which takes a dispatcher thread reference, and starts the
   * third constructor's doc comment.
   */
  protected final String TEXT_27 = "( const char* roleName, CEDispatcherThread & ownerThread );" + NL + NL + "    /**" + NL
      + "     * \\brief   Constructs and initialize ";
  protected final String TEXT_28 = " servicing component object." + NL
      + "     * \\param   owner       The instance of client owner component. The component object should be already initialized." + NL
      + "     * \\note    When this constructor is used, it is important that the CEComponent object is already initialized." + NL
      + "     *          and the component thread is set." + NL + "     **/";
  /**
   * Completes the third constructor, which takes an owner component, then starts the virtual
   * destructor. The client class name follows "~".
   */
  protected final String TEXT_29 = "( const char* roleName, CEComponent & owner );" + NL + NL + "    /**" + NL + "     * \\brief   Destructor." + NL
      + "     **/" + NL + "    virtual ~";
  /**
   * Closes the destructor and declares the public notification and connection helpers. It ends
   * mid-parameter, and the namespace is written before "::eMessageIDs".
   */
  protected final String TEXT_30 = "( void );" + NL + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "// Operations" + NL
      + "//////////////////////////////////////////////////////////////////////////" + NL + "public:" + NL + "    /**" + NL
      + "     * \\brief   Clears all notifications, stops receiving notifications from server" + NL + "     **/" + NL
      + "    void ClearAllNotifications( void );" + NL + NL + "    /**" + NL
      + "     * \\brief   Returns true if the specified certain notification is already assigned." + NL + "     *          Otherwise returns false." + NL
      + "     * \\param   msgId   The ID of message to check." + NL + "     **/" + NL + "    bool IsNotificationAssigned( ";
  /**
   * Closes the message-id parameter, declares IsConnected and opens the attribute section banner,
   * which receives the service name.
   */
  protected final String TEXT_31 = "::eMessageIDs msgId ) const;" + NL + NL + "    /**" + NL
      + "     * \\brief   Returns true if client object has got connection with servicing component" + NL + "     **/" + NL
      + "    bool IsConnected( void ) const;" + NL + NL + "//////////////////////////////////////////////////////////////////////////" + NL
      + "// Start Service Interface operations / attributes and overrides declaration" + NL
      + "//////////////////////////////////////////////////////////////////////////" + NL + NL
      + "//////////////////////////////////////////////////////////////////////////" + NL + "// ";
  protected final String TEXT_32 = " Interface Attributes" + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "public:";
  /**
   * Fragments TEXT_33 to TEXT_60 form one attribute's block and are written once per attribute.
   * The attribute name is inserted at most joins, the C++ type name where a value type is needed,
   * and the description three times.
   */
  protected final String TEXT_33 = NL + "/************************************************************************" + NL + " * Attribute ";
  protected final String TEXT_34 = " functions" + NL + " ************************************************************************/" + NL
      + "    /**" + NL + "     * \\brief   Returns true if value of ";
  protected final String TEXT_35 = " attribute is valid." + NL + "     *          If Update Notification is disabled, this method will return false." + NL
      + "     **/" + NL + "    bool Is";
  protected final String TEXT_36 = "Valid( void ) const;" + NL + "    /**" + NL + "     * \\brief   Returns the value of ";
  protected final String TEXT_37 = " attribute." + NL
      + "     *          To get valid value, the Update Notification should be enabled. " + NL + "     *          Attribute ";
  /**
   * Used twice per attribute, before the getter description and before the update-callback
   * description, so both carry the same text.
   */
  protected final String TEXT_38 = " description: " + NL + "     *          ";
  protected final String TEXT_39 = NL + "     * \\param   state   On returns, contains the validation flag of attribute data. " + NL
      + "     *                  Check validation flag before use attribute value." + NL + "     * \\see     Is";
  protected final String TEXT_40 = "Valid, Notify";
  protected final String TEXT_41 = "Update, On";
  protected final String TEXT_42 = "Update" + NL + "     **/" + NL + "    const ";
  protected final String TEXT_43 = " & Get";
  protected final String TEXT_44 = "( NEService::eDataStateType & state ) const;" + NL + "    /**" + NL
      + "     * \\brief   Call to enable or disable receiving notifications on ";
  protected final String TEXT_45 = " attribute update." + NL + "     *          Once notification is enabled and the data is updated, " + NL
      + "     *          the Get";
  protected final String TEXT_46 = " method will return valid data " + NL + "     *          Attribute ";
  protected final String TEXT_47 = " description:" + NL + "     *          ";
  protected final String TEXT_48 = NL + "     * \\param   notify  If true, notification will be enable. If false, notification is disabled" + NL
      + "     * \\see     Is";
  protected final String TEXT_49 = "Valid, Get";
  protected final String TEXT_50 = ", On";
  protected final String TEXT_51 = "Update" + NL + "     **/" + NL + "    void Notify";
  protected final String TEXT_52 = "Update( bool notify = true );" + NL + "    /**" + NL + "     * \\brief   Triggered, when ";
  protected final String TEXT_53 = " attribute is updated. The function contains" + NL
      + "     *          attribute value and validation flag. When notification is enabled," + NL
      + "     *          the method should be overwritten in derived class." + NL + "     *          Attributes ";
  /**
   * Starts a parameter line. It is shared by the attribute callback and by the parameter lists of
   * requests, responses and broadcasts.
   */
  protected final String TEXT_54 = NL + "     * \\param   ";
  protected final String TEXT_55 = "The value of ";
  protected final String TEXT_56 = " attribute." + NL + "     * \\param   ";
  /**
   * TEXT_57 finishes the state parameter doc and opens the virtual update callback. TEXT_58,
   * TEXT_59 and TEXT_60 then place the type, the name and the state parameter.
   */
  protected final String TEXT_57 = "The data validation flag." + NL + "     **/" + NL + "    virtual void On";
  protected final String TEXT_58 = "Update( const ";
  /**
   * Also reused in the inline section, between an attribute type and the qualified Get name, and
   * around the self() return type.
   */
  protected final String TEXT_59 = " & ";
  protected final String TEXT_60 = ", NEService::eDataStateType state );" + NL;
  /**
   * Closes the attribute part and opens the requests, responses and broadcasts banner, which
   * receives the service name.
   */
  protected final String TEXT_61 = NL + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "// ";
  protected final String TEXT_62 = " Interface Requests / Responses / Broadcasts" + NL
      + "//////////////////////////////////////////////////////////////////////////" + NL + "public:" + NL;
  /**
   * Fragments TEXT_63 to TEXT_71 form one request's block. TEXT_65 and TEXT_66 are used only when
   * the request has a response, and TEXT_68 only when it has none.
   */
  protected final String TEXT_63 = NL + "/************************************************************************" + NL + " * Request ";
  protected final String TEXT_64 = NL + " ************************************************************************/" + NL + "    /**" + NL
      + "     * \\brief   Request call." + NL + "     *          ";
  /**
   * For a request with a response, the declaration returns the call's sequence number and points
   * to the response's interface name.
   */
  protected final String TEXT_65 = NL + "     * \\return  The sequence count number of call" + NL + "     * \\see     ";
  protected final String TEXT_66 = NL + "     **/" + NL + "    unsigned int ";
  protected final String TEXT_67 = ";";
  /**
   * For a request without a response, the declaration becomes an inline void method with no
   * sequence number.
   */
  protected final String TEXT_68 = NL + "     * \\see     Has no response" + NL + "     **/" + NL + "    inline void ";
  protected final String TEXT_69 = NL + "    /**" + NL + "     * \\brief   Overwrite to handle error of ";
  protected final String TEXT_70 = " request call." + NL + "     * \\param   FailureReason   The failure reason value of request call." + NL
      + "     **/" + NL + "    virtual void ";
  /**
   * Closes the virtual failure handler, whose name is the request's interface name followed by
   * "Failed".
   */
  protected final String TEXT_71 = "Failed( NEService::eResultType FailureReason );" + NL + "    ";
  /**
   * Fragments TEXT_72 to TEXT_79 form one response's block: a virtual callback, then an inline
   * NotifyOn declaration named after the response's interface name.
   */
  protected final String TEXT_72 = NL + "/************************************************************************" + NL + " * Response ";
  protected final String TEXT_73 = NL + " ************************************************************************/" + NL + "    /**" + NL
      + "     * \\brief   Response callback." + NL + "     *          ";
  protected final String TEXT_74 = NL
      + "     *          Overwrite, if need to handle Response call of server object. " + NL
      + "     *          This call will be automatically triggered, on every appropriate request call";
  /**
   * Precedes the see-also line built in generate, which lists the linked requests or states that
   * none is associated.
   */
  protected final String TEXT_75 = NL + "     * ";
  protected final String TEXT_76 = NL + "     **/" + NL + "    virtual void ";
  protected final String TEXT_77 = ";" + NL + "    /**" + NL
      + "     * \\brief   Call to enable or disable receiving notifications on ";
  protected final String TEXT_78 = " response call." + NL
      + "     *          This function is triggered, when client object is interested only on response result" + NL
      + "     *          without triggering request call." + NL
      + "     * \\param   notify  If true, notification will be enable. If false, notification is disabled" + NL + "     **/" + NL
      + "    inline void NotifyOn";
  protected final String TEXT_79 = "( bool notify = true );" + NL;
  /**
   * Fragments TEXT_80 to TEXT_83 form one broadcast's block. They reuse TEXT_76, TEXT_77 and
   * TEXT_79 from the response block for the callback and the notify declaration.
   */
  protected final String TEXT_80 = NL + "/************************************************************************" + NL + " * Broadcast ";
  protected final String TEXT_81 = NL + " ************************************************************************/" + NL + "    /**" + NL
      + "     * \\brief   Server broadcast." + NL + "     *          ";
  protected final String TEXT_82 = NL
      + "     *          Overwrite, if need to handle Broadcast call of server object. " + NL
      + "     *          This call will be automatically triggered, on every appropriate request call";
  /**
   * Unlike the response block, this ends with "NotifyOnBroadcast", and generate appends the
   * broadcast's name here rather than its interface name.
   */
  protected final String TEXT_83 = " broadcast call." + NL
      + "     *          This function is triggered, when client object is interested only on response result" + NL
      + "     *          without triggering request call." + NL
      + "     * \\param   notify  If true, notification will be enable. If false, notification is disabled" + NL + "     **/" + NL
      + "    inline void NotifyOnBroadcast";
  /**
   * Closes the interface section and declares the proxy-listener override, the error-handling
   * section and other fixed members. The client class name is written into the error-handling
   * banner.
   */
  protected final String TEXT_84 = NL + "//////////////////////////////////////////////////////////////////////////" + NL
      + "// End Service Interface operations / attributes and overrides declaration" + NL
      + "//////////////////////////////////////////////////////////////////////////" + NL + NL
      + "//////////////////////////////////////////////////////////////////////////" + NL + "// Overrides" + NL
      + "//////////////////////////////////////////////////////////////////////////" + NL + "protected:" + NL
      + "/************************************************************************/" + NL + "// IEProxyListener Overrides" + NL + "/************************************************************************/" + NL
      + "    /**" + NL + "     * \\brief   Triggered by Proxy, when gets service connected event." + NL
      + "     *          Make client initializations in this function. No request" + NL
      + "     *          will be processed until this function is not called for" + NL
      + "     *          client object. Also set listeners here if client is interested" + NL
      + "     *          to receive update notifications." + NL
      + "     * \\param   isConnected     The flag, indicating whether service is connected" + NL
      + "     *                          or disconnected. Make cleanups and stop sending" + NL
      + "     *                          requests or assigning for notification if" + NL
      + "     *                          this flag is false. No event to Stub target will" + NL
      + "     *                          be sent, until no service connected event is" + NL + "     *                          received." + NL
      + "     * \\param   proxy           The Service Interface Proxy object, which is" + NL
      + "     *                          notifying service connection." + NL
      + "     * \\return  Return true if this service connect notification was relevant to client object," + NL
      + "     *          i.e. if passed Proxy address is equal to the Proxy object that client has." + NL
      + "     *          If Proxy objects are not equal, it should return false;" + NL + "     **/" + NL
      + "    virtual bool ServiceConnected( bool isConnected, CEProxyBase & proxy );" + NL + NL + "protected:" + NL
      + "/************************************************************************/" + NL + "// ";
  protected final String TEXT_85 = " Error Handling overrides" + NL + "/************************************************************************/" + NL + NL
      + "    /**" + NL + "     * \\brief   Overwrite this method if need to make error handling on invalid response" + NL
      + "     * \\param   InvalidRespId   The ID of invalid response" + NL + "     **/" + NL + "    virtual void InvalidResponse( ";
  /**
   * TEXT_86, TEXT_87 and TEXT_88 each close a message-id parameter, so generate writes the
   * namespace before each of them.
   */
  protected final String TEXT_86 = "::eMessageIDs InvalidRespId );" + NL + NL + "    /**" + NL
      + "     * \\brief   Overwrite this method if need to make error handling on invalid request" + NL
      + "     * \\param   InvalidReqId    The ID of invalid request" + NL + "     **/" + NL + "    virtual void InvalidRequest( ";
  protected final String TEXT_87 = "::eMessageIDs InvalidReqId );" + NL + "    " + NL + "    /**" + NL
      + "     * \\brief   By default, the function calls appropriate request failure function." + NL
      + "     *          Overwrite this method if need to make error handling on request failed." + NL
      + "     * \\param   msgId           The ID of either response of request message, which failed. Normally ID of request." + NL
      + "     * \\param   FailureReason   The failure reason value of request call." + NL + "     **/" + NL
      + "    virtual void RequestFailed( ";
  /**
   * Declares the sequence-number getter, the proxy recreation and dispatcher thread accessors, and
   * the connection and sequence members. It ends before the proxy pointer, whose class name is
   * written after TEXT_23.
   */
  protected final String TEXT_88 = "::eMessageIDs FailureMsgId, NEService::eResultType FailureReason );" + NL + NL
      + "//////////////////////////////////////////////////////////////////////////" + NL + "// Attributes" + NL
      + "//////////////////////////////////////////////////////////////////////////" + NL + "protected:" + NL + NL + "    /**" + NL
      + "     * \\brief   Returns the current sequence number" + NL + "     **/" + NL + "    unsigned int GetCurrentSequenceNr( void ) const;" + NL + NL + "    /**" + NL
      + "     * \\brief   Call to recreate Proxy for the client. This call will remove and unregister all existing notifications" + NL
      + "     *          and the client will not receive pending update or response notifications. " + NL
      + "     *          The client first will receive disconnect message, then again connect." + NL
      + "     *          Reset update notifications manually in connect if need.          " + NL
      + "     *          This function call can be used when the client instance should be registered and run in new thread." + NL + "     *" + NL
      + "     * \\return  Returns true if Proxy was created with success." + NL + "     **/" + NL + "     bool RecreateProxy( void );" + NL + NL
      + "     /**" + NL + "      * \\brief  Returns pointer to client dispatcher thread where the messages are dispatched." + NL
      + "      *         The function can return NULL if Proxy was not instantiated yet." + NL + "      **/" + NL
      + "     CEDispatcherThread * GetDispatcherThread( void );" + NL + NL
      + "//////////////////////////////////////////////////////////////////////////" + NL + "// Member variables" + NL
      + "//////////////////////////////////////////////////////////////////////////" + NL + "private:" + NL + "    /**" + NL
      + "     * \\brief   Connection flag. If true, the client object is connected to server" + NL + "     **/" + NL
      + "    bool                mIsConnected;" + NL + "    /**" + NL + "     * \\brief   The counter of sequence number" + NL + "     **/" + NL
      + "    unsigned int        mCurrSequenceNr;" + NL + "    /**" + NL + "     * \\brief   Pointer of Proxy object providing communication" + NL + "     **/";
  /**
   * Completes the proxy pointer member and declares the notification event handler and the private
   * NotifyOn helper. It ends mid-parameter, ready for the namespace.
   */
  protected final String TEXT_89 = " *   mProxy;" + NL + NL + "//////////////////////////////////////////////////////////////////////////" + NL
      + "// Hidden methods" + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "private:" + NL
      + "/************************************************************************/" + NL + "// IENotificationEventConsumer overrides" + NL
      + "/************************************************************************/" + NL + NL + "    /**" + NL
      + "     * \\brief   Is processing notification event calls." + NL
      + "     * \\param   eventElem   Notification Event object to process" + NL + "     **/" + NL
      + "    virtual void ProcessNotificationEvent( CENotificationEvent & eventElem );" + NL + "    " + NL + "private:" + NL + "    /**" + NL
      + "     * \\brief   Enables / Disables notification flags on appropriate message call." + NL
      + "     * \\param   msgId   The ID of message to enable / disable notification" + NL
      + "     * \\param   notify  If true, the notification is enabled. " + NL + "     *                  If false, the notification is disabled." + NL
      + "     * \\param   always  Flag, indicating whether should notify always or not." + NL
      + "     *                  if 'notify' parameter is true and the notification is already" + NL
      + "     *                  assigned, then if parameter 'always' is true, it will trigger" + NL
      + "     *                  notification immediately after call. " + NL + "     **/" + NL + "    void NotifyOn( ";
  /**
   * Finishes the NotifyOn helper, whose last flag defaults to false, and starts the doc comment of
   * self().
   */
  protected final String TEXT_90 = "::eMessageIDs msgId, bool notify, bool always = false );" + NL + "    /**" + NL
      + "     * \\brief   Returns reference of ";
  protected final String TEXT_91 = " object" + NL + "     **/";
  /**
   * Completes the self() declaration and opens the private section where construction without
   * arguments, copying and assignment are declared but not defined.
   */
  protected final String TEXT_92 = " & self( void );" + NL + NL
      + "//////////////////////////////////////////////////////////////////////////" + NL + "// Forbidden calls"
      + NL + "//////////////////////////////////////////////////////////////////////////" + NL
      + "private:";
  protected final String TEXT_93 = "( void );";
  protected final String TEXT_94 = "( const ";
  /**
   * Closes the copy constructor and starts the assignment operator's return type; TEXT_96 and
   * TEXT_97 complete it.
   */
  protected final String TEXT_95 = " & /* src */ );" + NL + "    const ";
  protected final String TEXT_96 = " & operator = ( const ";
  /**
   * TEXT_97 also closes the class body and opens the inline-implementation banner. The client
   * class name follows and is completed by TEXT_98.
   */
  protected final String TEXT_97 = " & /* src */ );" + NL + "};" + NL + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "// ";
  protected final String TEXT_98 = " class inline functions implementation" + NL + "//////////////////////////////////////////////////////////////////////////" + NL + NL
      + "inline ";
  /**
   * Body of self() returning *this, followed by the start of the sequence-number getter
   * definition.
   */
  protected final String TEXT_99 = "::self( void )" + NL + "{   return (*this);         }" + NL + NL + "inline unsigned int ";
  protected final String TEXT_100 = "::GetCurrentSequenceNr( void ) const" + NL + "{   return mCurrSequenceNr; }" + NL + NL + "inline bool ";
  protected final String TEXT_101 = "::IsConnected( void ) const" + NL + "{   return mIsConnected;    }" + NL + NL + "inline bool ";
  protected final String TEXT_102 = "::IsNotificationAssigned( ";
  /**
   * The inline IsNotificationAssigned forwards to the proxy, casting the enum message id to
   * unsigned int.
   */
  protected final String TEXT_103 = "::eMessageIDs msgId ) const" + NL + "{   return mProxy->HasNotificationListener(static_cast<unsigned int>(msgId));   }"
      + NL;
  /**
   * Written only when the document has at least one attribute, so a service without attributes
   * gets no empty heading.
   */
  protected final String TEXT_104 = NL + "/************************************************************************" + NL + " * Attribute inline functions" + NL
      + " ************************************************************************/" + NL;
  protected final String TEXT_105 = NL + "inline bool ";
  protected final String TEXT_106 = "::Is";
  /**
   * TEXT_105 to TEXT_115 define one attribute's inline methods. Each forwards to the proxy member
   * of the same name, and the update toggle calls NotifyOn with the message id, notify and the
   * notify-always flag.
   */
  protected final String TEXT_107 = "Valid( void ) const" + NL + "{   return mProxy->Is";
  protected final String TEXT_108 = "Valid( );  }" + NL + NL + "inline const ";
  protected final String TEXT_109 = "::Get";
  protected final String TEXT_110 = "( NEService::eDataStateType & state ) const" + NL + "{   return mProxy->Get";
  protected final String TEXT_111 = "( state ); }" + NL + NL + "inline void ";
  protected final String TEXT_112 = "::Notify";
  protected final String TEXT_113 = "Update( bool notify /* = true */ )" + NL + "{   NotifyOn( ";
  protected final String TEXT_114 = ", notify, ";
  /**
   * Also closes the inline request call for requests that have a response, after its argument
   * list.
   */
  protected final String TEXT_115 = " );  }" + NL;
  /**
   * Written only when at least one request exists.
   */
  protected final String TEXT_116 = NL + "/************************************************************************" + NL + " * Request calls" + NL
      + " ************************************************************************/" + NL;
  protected final String TEXT_117 = NL + "inline unsigned int ";
  protected final String TEXT_118 = "::";
  /**
   * TEXT_119 and TEXT_120 start the body of a request with a response. The proxy call receives
   * this object as the event consumer first, and the request's parameters follow.
   */
  protected final String TEXT_119 = NL + "{   return mProxy->";
  protected final String TEXT_120 = "( static_cast<IENotificationEventConsumer &>(self())";
  protected final String TEXT_121 = NL + "inline void ";
  /**
   * For a request without a response, the proxy call takes only the request's own parameters,
   * written between TEXT_123 and TEXT_124.
   */
  protected final String TEXT_122 = NL + "{   mProxy->";
  protected final String TEXT_123 = "( ";
  protected final String TEXT_124 = " );   }" + NL;
  /**
   * Written only when at least one response exists; TEXT_129 plays the same role for broadcasts.
   */
  protected final String TEXT_125 = NL + "/************************************************************************" + NL + " * Response notifications" + NL
      + " ************************************************************************/" + NL;
  protected final String TEXT_126 = "::NotifyOn";
  /**
   * The response and broadcast inline NotifyOn methods pass the message id and notify, always with
   * the always flag false.
   */
  protected final String TEXT_127 = "( bool notify /* = true */ )" + NL + "{   NotifyOn(";
  protected final String TEXT_128 = ", notify, false);    }" + NL;
  protected final String TEXT_129 = NL + "/************************************************************************" + NL + " * Broadcast notifications" + NL
      + " ************************************************************************/" + NL;
  /**
   * Closes the include guard. The guard constant and the end banner with the file name follow, and
   * TEXT_133 adds a final line separator.
   */
  protected final String TEXT_130 = NL + "#endif   // ";
  protected final String TEXT_131 = NL + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "// End generate ";
  protected final String TEXT_132 = " file" + NL + "//////////////////////////////////////////////////////////////////////////";
  protected final String TEXT_133 = NL;

  /**
   * Returns the element's description, or the fixed placeholder text when it is empty, so callers
   * always get non-empty text.
   */
  public String getDescription(IMFElement elem)
  {
    String description = elem.getDescription();
    return description.isEmpty() ? "DESCRIPTION MISSED" : description;
  }

  protected CMFLogger mLogger = null;

  @Override
  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    mLogger = new CMFLogger(GenerateServiceClientHeader.class);
    
    CMFServiceInterfaceGenerator siGen = (CMFServiceInterfaceGenerator)argument;
    CMFServiceInterfaceDocument  doc   = (CMFServiceInterfaceDocument)siGen.getDocument();
    CMFDate date = siGen.getNow();
    // Formats types, parameters and descriptions as C++ and wraps multi-line text with this
    // instance's NL, matching the separator of the fixed fragments.
    CMFAlign align = new CMFAlign(doc, CMFAbstractDataType.eVariant.VariantCpp, NL);

    // Service Interface specific variables
    CMFSIOverview    siOverview   = (CMFSIOverview)doc.getDocumentOverview();
    CMFSIAttributeList ListAttributes = (CMFSIAttributeList)doc.getAttributeList();
    CMFSIMethodList    ListMethods    = (CMFSIMethodList)doc.getMethodList();

    // Three separate lists drive the three per-method loops below and the three inline sections at
    // the end, each in the document's own order.
    ArrayList<CMFRequestMethod>     ListRequests    = ListMethods.getRequestList();
    ArrayList<CMFResponseMethod>    ListResponses   = ListMethods.getResponseList();
    ArrayList<CMFInformationMethod> ListBroadcasts  = ListMethods.getBroadcastList();
    
    String ServiceName     = siOverview.getServiceName();
    String Namespace       = siGen.getNamespace();
    String NamespaceHeader = siGen.getNamespaceHeader();
    String HeaderFile      = siGen.getClientHeader();
    // One constant derived from the header file name serves the #ifndef, the #define and the
    // trailing #endif comment, keeping the guard consistent.
    String HeaderDefine    = CMFAlign.makeConstant(HeaderFile, true);
    String ProxyHeader     = siGen.getProxyHeader();
    String ProxyClass      = siGen.getProxy();
    String ClientClass     = siGen.getClient();
    // When empty, nothing is inserted before the class name; otherwise the value and one space
    // are, so "EXP" yields "class EXP" followed by the client class name.
    String ExportValue     = siGen.getCommandLine().mLibraryExport;
    // Prefixed to every SDK include path, but not to the namespace header or the proxy header,
    // which are written as given.
    String AregSdkHeaders  = "areg/src/";

    stringBuffer.append(TEXT_1);stringBuffer.append(HeaderFile);stringBuffer.append(TEXT_2);stringBuffer.append(HeaderDefine);stringBuffer.append(TEXT_3);stringBuffer.append(HeaderDefine);stringBuffer.append(TEXT_4);stringBuffer.append(date.year());stringBuffer.append(TEXT_5);stringBuffer.append(ServiceName);stringBuffer.append(TEXT_6);stringBuffer.append(date.formatted());stringBuffer.append(TEXT_7);stringBuffer.append(HeaderFile);stringBuffer.append(TEXT_8);stringBuffer.append(ServiceName);stringBuffer.append(TEXT_9);stringBuffer.append(ServiceName);stringBuffer.append(TEXT_10);stringBuffer.append(AregSdkHeaders);stringBuffer.append(TEXT_11);stringBuffer.append(NamespaceHeader);stringBuffer.append(TEXT_12);stringBuffer.append(AregSdkHeaders);stringBuffer.append(TEXT_13);stringBuffer.append(AregSdkHeaders);stringBuffer.append(TEXT_14);stringBuffer.append(AregSdkHeaders);stringBuffer.append(TEXT_15);stringBuffer.append(ProxyHeader);stringBuffer.append(TEXT_16);stringBuffer.append(ClientClass);stringBuffer.append(TEXT_17);stringBuffer.append(ServiceName);stringBuffer.append(TEXT_18);stringBuffer.append(align.printDescription(siOverview, " *              "));stringBuffer.append(TEXT_19);stringBuffer.append(ExportValue.isEmpty() ? "" : (ExportValue + " "));stringBuffer.append(ClientClass);stringBuffer.append(TEXT_20);stringBuffer.append(ServiceName);stringBuffer.append(TEXT_21);stringBuffer.append(ServiceName);stringBuffer.append(TEXT_22);stringBuffer.append(TEXT_23);stringBuffer.append(ClientClass);stringBuffer.append(TEXT_24);stringBuffer.append(ServiceName);stringBuffer.append(TEXT_25);stringBuffer.append(ServiceName);stringBuffer.append(TEXT_26);stringBuffer.append(TEXT_23);stringBuffer.append(ClientClass);stringBuffer.append(TEXT_27);stringBuffer.append(ServiceName);stringBuffer.append(TEXT_25);stringBuffer.append(ServiceName);stringBuffer.append(TEXT_28);stringBuffer.append(TEXT_23);stringBuffer.append(ClientClass);stringBuffer.append(TEXT_29);stringBuffer.append(ClientClass);stringBuffer.append(TEXT_30);stringBuffer.append(Namespace);stringBuffer.append(TEXT_31);stringBuffer.append(ServiceName);stringBuffer.append(TEXT_32);
    
    // Attributes
    String state    =  "state";
    // Minimum padding width, so the "state" parameter name fits: "state" has five characters,
    // giving 6.
    int    len      =  state.length() + 1;                       // calculate maximum name length
    for (CMFAttributeElement attr : ListAttributes)
    {
      String name       = attr.getName();
      // Width for this attribute is the larger of its name plus one and 6. "Count" gives 6 and
      // "Temperature" gives 12, and the value and state parameter names are then padded to the
      // same aligned width so their descriptions line up.
      int    curLen     = name.length() + 1;
      curLen = curLen > len ? curLen : len;
      int    alignLen   = CMFAlign.alignLength(curLen);
    
    // Writes one attribute's declarations: the validity check, the getter returning a const
    // reference with a state out-parameter, the update toggle, and the virtual update callback
    // taking the value and state. The see-also lines tie the four together by name.
    stringBuffer.append(TEXT_33);stringBuffer.append(name);stringBuffer.append(TEXT_34);stringBuffer.append(name);stringBuffer.append(TEXT_35);stringBuffer.append(name);stringBuffer.append(TEXT_36);stringBuffer.append(name);stringBuffer.append(TEXT_37);stringBuffer.append(name);stringBuffer.append(TEXT_38);stringBuffer.append(align.printDescription(attr, "     *          "));stringBuffer.append(TEXT_39);stringBuffer.append(name);stringBuffer.append(TEXT_40);stringBuffer.append(name);stringBuffer.append(TEXT_41);stringBuffer.append(name);stringBuffer.append(TEXT_42);stringBuffer.append(align.getTypeName(attr));stringBuffer.append(TEXT_43);stringBuffer.append(name);stringBuffer.append(TEXT_44);stringBuffer.append(name);stringBuffer.append(TEXT_45);stringBuffer.append(name);stringBuffer.append(TEXT_46);stringBuffer.append(name);stringBuffer.append(TEXT_47);stringBuffer.append(align.printDescription(attr, "     *          "));stringBuffer.append(TEXT_48);stringBuffer.append(name);stringBuffer.append(TEXT_49);stringBuffer.append(name);stringBuffer.append(TEXT_50);stringBuffer.append(name);stringBuffer.append(TEXT_51);stringBuffer.append(name);stringBuffer.append(TEXT_52);stringBuffer.append(name);stringBuffer.append(TEXT_53);stringBuffer.append(name);stringBuffer.append(TEXT_38);stringBuffer.append(align.printDescription(attr, "     *          "));stringBuffer.append(TEXT_54);stringBuffer.append(CMFAlign.alignText(name, alignLen));stringBuffer.append(TEXT_55);stringBuffer.append(name);stringBuffer.append(TEXT_56);stringBuffer.append(CMFAlign.alignText(state, alignLen));stringBuffer.append(TEXT_57);stringBuffer.append(name);stringBuffer.append(TEXT_58);stringBuffer.append(align.getTypeName(attr));stringBuffer.append(TEXT_59);stringBuffer.append(name);stringBuffer.append(TEXT_60);
    }
    
    // Closes the attribute part even when there were no attributes, so the method banner always
    // appears.
    stringBuffer.append(TEXT_61);stringBuffer.append(ServiceName);stringBuffer.append(TEXT_62);
    

    // Requests
    for (CMFRequestMethod method : ListRequests)
    {
      // Null when the request has no linked response; that choice below decides between a
      // sequence-number-returning declaration and an inline void one.
      CMFResponseMethod response = method.getRequestResponse();
      ArrayList<CMFParamElement> listParams = method.getParameterList();
      // Parameter names are padded to an aligned width from the longest name, and the prefix
      // indents continuation lines of each parameter's description to match.
      int    width      = CMFAlign.getNamesMaxLen(listParams);
      int    alignLen   = CMFAlign.alignLength(width); 
      String prefix     = CMFAlign.alignPrefix("     *          ", alignLen);                
    
    // Writes the request doc with one parameter line each, then the declaration. With a response
    // it returns unsigned int and its see-also names the response; without one it is inline void
    // and says it has no response. Each request then gets its own virtual failure handler.
    stringBuffer.append(TEXT_63);stringBuffer.append(method.getName());stringBuffer.append(TEXT_64);stringBuffer.append(align.printDescription(method, "     *          "));for (CMFParamElement param : listParams){stringBuffer.append(TEXT_54);stringBuffer.append(align.printParam(param, alignLen, prefix));}if (response != null){stringBuffer.append(TEXT_65);stringBuffer.append(response.getInterfaceName());stringBuffer.append(TEXT_66);stringBuffer.append(align.getInterfaceAsMethod(method, true));stringBuffer.append(TEXT_67);} else {stringBuffer.append(TEXT_68);stringBuffer.append(align.getInterfaceAsMethod(method, true));stringBuffer.append(TEXT_67);}stringBuffer.append(TEXT_69);stringBuffer.append(method.getName());stringBuffer.append(TEXT_70);stringBuffer.append(method.getInterfaceName());stringBuffer.append(TEXT_71);
    }

    // Responses
    for (CMFResponseMethod method : ListResponses)
    {
      ArrayList<CMFParamElement> listParams = method.getParameterList();
      // Requests linked to this response, used only for the see-also line. An empty list turns it
      // into a note that no request is associated.
      ArrayList<CMFRequestMethod> requests = doc.findRequests(method);
      
      int    width      = CMFAlign.getNamesMaxLen(listParams);
      int    alignLen   = CMFAlign.alignLength(width); 
      String prefix      = CMFAlign.alignPrefix("     *          ", alignLen);                
      String see         = requests.isEmpty() ? "\\note    No request is associated." : "\\see     ";
      String comma       = "";
      // comma starts empty, so the first name gets no separator: requests A and B give "\see
      // A, B".
      for (CMFRequestMethod request : requests)
      {
        see += comma + "" + request.getInterfaceName();
        comma = ", ";
      }
      
    // Writes the response doc with its parameters and the see-also text, the virtual response
    // callback, and the inline NotifyOn declaration that subscribes to the response without
    // sending a request.
    stringBuffer.append(TEXT_72);stringBuffer.append(method.getName());stringBuffer.append(TEXT_73);stringBuffer.append(align.printDescription(method, "     *          "));stringBuffer.append(TEXT_74);for (CMFParamElement param : listParams){stringBuffer.append(TEXT_54);stringBuffer.append(align.printParam(param, alignLen, prefix));}stringBuffer.append(TEXT_75);stringBuffer.append(see);stringBuffer.append(TEXT_76);stringBuffer.append(align.getInterfaceAsMethod(method, true));stringBuffer.append(TEXT_77);stringBuffer.append(method.getName());stringBuffer.append(TEXT_78);stringBuffer.append(method.getInterfaceName());stringBuffer.append(TEXT_79);
    }

    // Broadcasts
    for (CMFInformationMethod method : ListBroadcasts)
    {
      ArrayList<CMFParamElement> listParams = method.getParameterList();
      // Same alignment scheme as requests and responses, computed from this broadcast's own
      // parameter names.
      int    width      = CMFAlign.getNamesMaxLen(listParams);
      int    alignLen   = CMFAlign.alignLength(width); 
      String prefix     = CMFAlign.alignPrefix("     *          ", alignLen);                
      
    // Writes the broadcast doc and parameters, its virtual callback, and a NotifyOnBroadcast
    // declaration named with the broadcast's name.
    stringBuffer.append(TEXT_80);stringBuffer.append(method.getName());stringBuffer.append(TEXT_81);stringBuffer.append(align.printDescription(method, "     *          "));stringBuffer.append(TEXT_82);for (CMFParamElement param : listParams){stringBuffer.append(TEXT_54);stringBuffer.append(align.printParam(param, alignLen, prefix));}stringBuffer.append(TEXT_76);stringBuffer.append(align.getInterfaceAsMethod(method, true));stringBuffer.append(TEXT_77);stringBuffer.append(method.getName());stringBuffer.append(TEXT_83);stringBuffer.append(method.getName());stringBuffer.append(TEXT_79);
    }

    // Emits the fixed member section, the forbidden construction and copy members, and the class
    // end, then the inline bodies. Headings for attributes, requests, responses and broadcasts
    // appear only when that list is non-empty. For a request with a response, comma starts as ", "
    // because the proxy call already holds self(), so parameters a and b give ", a, b". Without a
    // response they give "a, b". The guard's end closes the file.
    stringBuffer.append(TEXT_84);stringBuffer.append(ClientClass);stringBuffer.append(TEXT_85);stringBuffer.append(Namespace);stringBuffer.append(TEXT_86);stringBuffer.append(Namespace);stringBuffer.append(TEXT_87);stringBuffer.append(Namespace);stringBuffer.append(TEXT_88);stringBuffer.append(TEXT_23);stringBuffer.append(ProxyClass);stringBuffer.append(TEXT_89);stringBuffer.append(Namespace);stringBuffer.append(TEXT_90);stringBuffer.append(ClientClass);stringBuffer.append(TEXT_91);stringBuffer.append(TEXT_23);stringBuffer.append(ClientClass);stringBuffer.append(TEXT_92);stringBuffer.append(TEXT_23);stringBuffer.append(ClientClass);stringBuffer.append("( void );");stringBuffer.append(TEXT_23);stringBuffer.append(ClientClass);stringBuffer.append("( const ");stringBuffer.append(ClientClass);stringBuffer.append(TEXT_95);stringBuffer.append(ClientClass);stringBuffer.append(" & operator = ( const ");stringBuffer.append(ClientClass);stringBuffer.append(TEXT_97);stringBuffer.append(ClientClass);stringBuffer.append(TEXT_98);stringBuffer.append(ClientClass);stringBuffer.append(" & ");stringBuffer.append(ClientClass);stringBuffer.append(TEXT_99);stringBuffer.append(ClientClass);stringBuffer.append(TEXT_100);stringBuffer.append(ClientClass);stringBuffer.append(TEXT_101);stringBuffer.append(ClientClass);stringBuffer.append("::IsNotificationAssigned( ");stringBuffer.append(Namespace);stringBuffer.append(TEXT_103);if (!ListAttributes.isEmpty()){stringBuffer.append(TEXT_104);}for (CMFAttributeElement attr : ListAttributes){stringBuffer.append(TEXT_105);stringBuffer.append(ClientClass);stringBuffer.append("::Is");stringBuffer.append(attr.getName());stringBuffer.append(TEXT_107);stringBuffer.append(attr.getName());stringBuffer.append(TEXT_108);stringBuffer.append(align.getTypeName(attr));stringBuffer.append(TEXT_59);stringBuffer.append(ClientClass);stringBuffer.append("::Get");stringBuffer.append(attr.getName());stringBuffer.append(TEXT_110);stringBuffer.append(attr.getName());stringBuffer.append(TEXT_111);stringBuffer.append(ClientClass);stringBuffer.append("::Notify");stringBuffer.append(attr.getName());stringBuffer.append(TEXT_113);stringBuffer.append(attr.getMessageId(true));stringBuffer.append(TEXT_114);stringBuffer.append(attr.isNotifyAlways() ? "true" : "false");stringBuffer.append(TEXT_115);}if (!ListRequests.isEmpty()){stringBuffer.append(TEXT_116);}for (CMFRequestMethod method : ListRequests){CMFResponseMethod response = method.getResponse();ArrayList<CMFParamElement> listParams = method.getParameterList();String comma = response != null ? ", " : "";StringBuilder argList = new StringBuilder("");for (CMFParamElement param : listParams){argList.append(comma).append(param.getName());comma = ", ";}if (response != null){stringBuffer.append(TEXT_117);stringBuffer.append(ClientClass);stringBuffer.append(TEXT_118);stringBuffer.append(align.getInterfaceAsMethod(method, false));stringBuffer.append(TEXT_119);stringBuffer.append(method.getInterfaceName());stringBuffer.append(TEXT_120);stringBuffer.append(argList.toString());stringBuffer.append(TEXT_115);}else{stringBuffer.append(TEXT_121);stringBuffer.append(ClientClass);stringBuffer.append(TEXT_118);stringBuffer.append(align.getInterfaceAsMethod(method, false));stringBuffer.append(TEXT_122);stringBuffer.append(method.getInterfaceName());stringBuffer.append(TEXT_123);stringBuffer.append(argList);stringBuffer.append(TEXT_124);}}if (!ListResponses.isEmpty()){stringBuffer.append(TEXT_125);}for (CMFResponseMethod method : ListResponses){stringBuffer.append(TEXT_121);stringBuffer.append(ClientClass);stringBuffer.append(TEXT_126);stringBuffer.append(method.getInterfaceName());stringBuffer.append(TEXT_127);stringBuffer.append(method.getMessageId(true));stringBuffer.append(TEXT_128);}if (!ListBroadcasts.isEmpty()){stringBuffer.append(TEXT_129);}for (CMFInformationMethod method : ListBroadcasts){stringBuffer.append(TEXT_121);stringBuffer.append(ClientClass);stringBuffer.append(TEXT_126);stringBuffer.append(method.getInterfaceName());stringBuffer.append(TEXT_127);stringBuffer.append(method.getMessageId(true));stringBuffer.append(TEXT_128);}stringBuffer.append(TEXT_130);stringBuffer.append(HeaderDefine);stringBuffer.append(TEXT_131);stringBuffer.append(HeaderFile);stringBuffer.append(TEXT_132);stringBuffer.append(TEXT_133);
    // Returns the whole header as one string; this method writes nothing to disk.
    return stringBuffer.toString();
  }
}
