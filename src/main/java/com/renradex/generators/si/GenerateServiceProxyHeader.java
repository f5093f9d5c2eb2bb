/*
 * Builds the complete text of a C++ header that declares a service-interface proxy class and its
 * inline functions, and returns it as one string. The fixed parts of the header live in the TEXT_
 * constants, which are built once per instance with the chosen line separator. generate() casts
 * its argument to the service interface generator and reads the document's overview, attributes,
 * requests and proxy parameters from it. It then appends constants and data values in the order
 * they appear in the header. Lists of attributes, parameters and requests each expand into
 * repeated blocks through loops.
 */
package com.renradex.generators.si;

import com.renradex.CMFLogger;
import com.renradex.IMFElement;
import com.renradex.IMFTemplateGenerator;
import com.renradex.common.CMFAbstractDataType;
import com.renradex.common.CMFAttributeElement;
import com.renradex.common.CMFParamElement;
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
 * This is automatic generated class to generate proxy header file of
 * Service Interface from database using the template.
 */
public class GenerateServiceProxyHeader implements IMFTemplateGenerator
{
  /**
   * Carries the line separator from create() into the instance field initializers. It is read only
   * while a constructor runs, so it holds a value only during that window.
   */
  protected static String nl;

  /**
   * Create and return instance of class
   * @param line_separator  The line separator characters.
   */
  public static synchronized GenerateServiceProxyHeader create( java.lang.String line_separator)
  {
    // The separator is stored before construction because the field initializers, starting with
    // NL, read nl while the constructor runs. They then bake the separator into every TEXT_
    // constant.
    nl = line_separator;
    GenerateServiceProxyHeader result = new GenerateServiceProxyHeader();
    // Reset to null so an instance built later with a plain constructor falls back to the system
    // separator. The method is synchronized so two concurrent create() calls cannot mix their
    // separators in this shared static field.
    nl = null;
    return result;
  }

  /**
   * Returns the description of the element or a placeholder text
   * if the element has no description.
   */
  public String getDescription(IMFElement elem)
  {
    // Reads the element's description text. The placeholder below replaces it only when that text
    // is empty, not when it is blank.
    String descr = elem.getDescription( );
    return descr.isEmpty( ) ? "DESCRIPTION MISSED" : descr;
  }

  /**
   * The line separator used in every generated line. It is the value passed to create() when one
   * was given, otherwise the platform's line.separator property. It must be declared before the
   * TEXT_ fields because their initializers read it in declaration order.
   */
  public final String NL = nl == null ? (java.lang.System.getProperties().getProperty("line.separator")) : nl;
  /**
   * The TEXT_ fields are the fixed fragments of the generated header, in output order. Each
   * fragment ends exactly where a data value from generate() is inserted. TEXT_1 opens the start
   * banner, and the header file name follows it.
   */
  protected final String TEXT_1 = new StringBuilder("//////////////////////////////////////////////////////////////////////////").append(NL).append("// Begin generate ").toString();
  protected final String TEXT_2 = new StringBuilder(" file").append(NL).append("//////////////////////////////////////////////////////////////////////////").append(NL).append("#ifndef  ").toString();
  protected final String TEXT_3 = new StringBuilder("").append(NL).append("#define  ").toString();
  protected final String TEXT_4 = new StringBuilder("").append(NL).append("/************************************************************************").append(NL).append(" * (c) copyright    ").toString();
  protected final String TEXT_5 = new StringBuilder("").append(NL).append(" *                  Create by RenraDex code generator tool from source ").toString();
  protected final String TEXT_6 = new StringBuilder(".").append(NL).append(" * Generated at     ").toString();
  protected final String TEXT_7 = new StringBuilder("").append(NL).append(" ************************************************************************/").append(NL).append(NL).append("/************************************************************************").append(NL).append(" * \\file            ").toString();
  protected final String TEXT_8 = new StringBuilder("").append(NL).append(" * \\ingroup         ").toString();
  protected final String TEXT_9 = new StringBuilder(" Service Interface").append(NL).append(" * \\brief           This is an automatic generated code of ").toString();
  /**
   * Ends the documentation block and begins the include list. The first include path is completed
   * by the SDK header prefix and TEXT_11. TEXT_12 sits between the namespace header name and the
   * second use of that prefix.
   */
  protected final String TEXT_10 = new StringBuilder(" Service Interface Proxy class declaration.").append(NL).append(" ************************************************************************/").append(NL).append(NL).append("/************************************************************************").append(NL).append(" * Include files").append(NL).append(" ************************************************************************/").append(NL).append("#include \"").toString();
  protected final String TEXT_11 = new StringBuilder("base/GEGlobal.h\"").append(NL).append("#include \"").toString();
  protected final String TEXT_12 = new StringBuilder("\"").append(NL).append("#include \"").toString();
  /**
   * Finishes the includes with the proxy base header and opens the dependencies section with a
   * bare "class " keyword. generate() completes it with the event response class name and
   * TEXT_14's semicolon, forming a forward declaration.
   */
  protected final String TEXT_13 = new StringBuilder("component/CEProxyBase.hpp\"").append(NL).append(" ").append(NL).append("/************************************************************************").append(NL).append(" * Dependencies").append(NL).append(" ************************************************************************/").append(NL).append("class ").toString();
  protected final String TEXT_14 = new StringBuilder(";").append(NL).append(" ").append(NL).append("//////////////////////////////////////////////////////////////////////////").append(NL).append("// ").toString();
  protected final String TEXT_15 = new StringBuilder(" class declaration Begin").append(NL).append("//////////////////////////////////////////////////////////////////////////").append(NL).append("/**").append(NL).append(" * \\brief       ").toString();
  /**
   * Ends the class brief that begins with the service name. The service overview's description
   * follows it, using the same leading indentation, and TEXT_17 then opens the class declaration
   * itself.
   */
  protected final String TEXT_16 = new StringBuilder(" Service Interface proxy class.").append(NL).append(" *              Automatically instantiated per thread at client startup.").append(NL).append(" *              Used to communicate with stub object and sending notifications").append(NL).append(" *              to each client running in the thread instance.").append(NL).append(" *").append(NL).append(" *              ").toString();
  protected final String TEXT_17 = new StringBuilder("").append(NL).append(" **/").append(NL).append("class ").toString();
  /**
   * Completes the class head, so the proxy derives publicly from CEProxyBase. It then opens the
   * private section whose heading names the nested service-available event class.
   */
  protected final String TEXT_18 = new StringBuilder("   : public CEProxyBase").append(NL).append("{").append(NL).append("").append(NL).append("private:").append(NL).append("    //////////////////////////////////////////////////////////////////////////").append(NL).append("    // ").toString();
  /**
   * A scope separator shared by the heading comment and the DECLARE_RUNTIME_EVENT argument. Both
   * places name the nested event class qualified by the proxy class.
   */
  protected final String TEXT_19 = "::";
  /**
   * Documents the nested event class and ends with "class ", so the event class name can be
   * appended next.
   */
  protected final String TEXT_20 = new StringBuilder(" class declaration").append(NL).append("    //////////////////////////////////////////////////////////////////////////").append(NL).append("    /**").append(NL).append("     * \\brief       The event is used to immediately notify new client").append(NL).append("     *              about service availability and escape duplicating ").append(NL).append("     *              notification for other, already connected clients.").append(NL).append("     *  ").append(NL).append("     **/").append(NL).append("    class ").toString();
  /**
   * Makes the nested event derive from CEProxyBase::CEServiceAvailableEvent and opens the runtime
   * macro call. The qualified event name is placed inside that call.
   */
  protected final String TEXT_21 = new StringBuilder(" : public CEProxyBase::CEServiceAvailableEvent").append(NL).append("    {").append(NL).append("    //////////////////////////////////////////////////////////////////////////").append(NL).append("    // Runtime internals").append(NL).append("    //////////////////////////////////////////////////////////////////////////").append(NL).append("        DECLARE_RUNTIME_EVENT(").toString();
  protected final String TEXT_22 = new StringBuilder(")").append(NL).append("").append(NL).append("    //////////////////////////////////////////////////////////////////////////").append(NL).append("    // Constructor/ Destructor").append(NL).append("    //////////////////////////////////////////////////////////////////////////").append(NL).append("    public:").append(NL).append("        /**").append(NL).append("         * \\brief   Sets event consumer object to deliver notification.").append(NL).append("         **/").toString();
  protected final String TEXT_23 = new StringBuilder("").append(NL).append("        ").toString();
  /**
   * Closes the constructor declaration, which takes a notification consumer, and starts the
   * virtual destructor. The event class name follows the tilde.
   */
  protected final String TEXT_24 = new StringBuilder("( IENotificationEventConsumer & consumer );").append(NL).append("        /**").append(NL).append("         * \\brief   Destructor").append(NL).append("         **/").append(NL).append("        virtual ~").toString();
  protected final String TEXT_25 = new StringBuilder("( void );").append(NL).append("    //////////////////////////////////////////////////////////////////////////").append(NL).append("    // Forbidden calls").append(NL).append("    //////////////////////////////////////////////////////////////////////////").append(NL).append("    private:").toString();
  /**
   * TEXT_26 through TEXT_30 build the forbidden members of the nested event in its private
   * section. They are a default constructor, a copy constructor and a copy assignment operator,
   * each spelled with the event class name inserted between the fragments.
   */
  protected final String TEXT_26 = "( void );";
  protected final String TEXT_27 = "( const ";
  protected final String TEXT_28 = new StringBuilder(" & /*src*/ );").append(NL).append("        const ").toString();
  protected final String TEXT_29 = " & operator = ( const ";
  protected final String TEXT_30 = new StringBuilder(" & /*src*/ );").append(NL).append("    };").append(NL).append("//////////////////////////////////////////////////////////////////////////").append(NL).append("// ").toString();
  /**
   * Closes the nested class and starts the public static section of the proxy. The proxy class
   * name fills the heading and becomes the return type of the first CreateProxy overload, which
   * takes a dispatcher thread object.
   */
  protected final String TEXT_31 = new StringBuilder(" predefined constants and static members.").append(NL).append("//////////////////////////////////////////////////////////////////////////").append(NL).append("public:").append(NL).append("    /**").append(NL).append("     * \\brief   Returns existing or creates new proxy object if it is not existing").append(NL).append("     *          in the current thread scope.").append(NL).append("     * \\param   roleName        The role name of stub component object").append(NL).append("     * \\param   connectListener The reference to connection listener").append(NL).append("     * \\param   ownerThread     The instance of thread to dispatch messages.").append(NL).append("     * \\return  Returns pointer to instantiated proxy object.").append(NL).append("     **/").append(NL).append("    static ").toString();
  protected final String TEXT_32 = new StringBuilder(" * CreateProxy( const char * roleName, IEProxyListener & connectListener, CEDispatcherThread & ownerThread );").append(NL).append("").append(NL).append("    /**").append(NL).append("     * \\brief   Returns existing or creates new proxy object if it is not existing").append(NL).append("     *          in the current thread scope.").append(NL).append("     * \\param   roleName        The role name of stub component object").append(NL).append("     * \\param   connectListener The reference to connection listener").append(NL).append("     * \\param   ownerThread     The name of thread instance to dispatch messages.").append(NL).append("     *                          If NULL, current dispatching thread is used to dispatch messages.").append(NL).append("     * \\return  Returns pointer to instantiated proxy object.").append(NL).append("     **/").append(NL).append("    static ").toString();
  /**
   * Ends the second CreateProxy overload, which takes a thread name that defaults to NULL, and
   * documents the protected constructor. TEXT_34, a new line with four spaces of indent, precedes
   * the constructor name.
   */
  protected final String TEXT_33 = new StringBuilder(" * CreateProxy( const char * roleName, IEProxyListener & connectListener, const char * ownerThread = static_cast<const char *>(NULL) );").append(NL).append("").append(NL).append("//////////////////////////////////////////////////////////////////////////").append(NL).append("// Constructor / Destructor. Protected").append(NL).append("//////////////////////////////////////////////////////////////////////////").append(NL).append("protected:").append(NL).append("    /**").append(NL).append("     * \\brief   Constructor. Creates Proxy object by given role name. ").append(NL).append("     *          Do not create proxy object directly, instead use CreateProxy function.").append(NL).append("     * \\param   roleName    The role name of proxy, i.e. role name of server component object.").append(NL).append("     * \\param   ownerThread The instance of thread to dispatch messages.").append(NL).append("     *                      If NULL, current dispatching thread is used to dispatch messages.").append(NL).append("     **/").toString();
  protected final String TEXT_34 = new StringBuilder("").append(NL).append("    ").toString();
  protected final String TEXT_35 = new StringBuilder("( const char * roleName, CEDispatcherThread * ownerThread = static_cast<CEDispatcherThread *>(NULL) );").append(NL).append("    /**").append(NL).append("     * \\brief   Destructor").append(NL).append("     **/").append(NL).append("    virtual ~").toString();
  /**
   * Finishes the destructor and opens the public attributes section. The section heading is
   * emitted even when the attribute list is empty.
   */
  protected final String TEXT_36 = new StringBuilder("( void );").append(NL).append("").append(NL).append("//////////////////////////////////////////////////////////////////////////").append(NL).append("// Attributes and operations.").append(NL).append("//////////////////////////////////////////////////////////////////////////").append(NL).append("public:").append(NL).append("/************************************************************************").append(NL).append(" * Attributes").append(NL).append(" ************************************************************************/").toString();
  /**
   * TEXT_37 to TEXT_44 form one attribute block: an inline Is<name>Valid() declaration and a const
   * Get<name>() accessor that reports the data state through its parameter. Each attribute name is
   * spliced in four times, and the attribute type once.
   */
  protected final String TEXT_37 = new StringBuilder("").append(NL).append("    /**").append(NL).append("     * \\brief   Returns true if value of ").toString();
  protected final String TEXT_38 = new StringBuilder(" attribute is valid.").append(NL).append("     *          If Update Notification is disabled, this method will return false.").append(NL).append("     **/").append(NL).append("    inline bool Is").toString();
  protected final String TEXT_39 = new StringBuilder("Valid( void ) const;").append(NL).append("    /**").append(NL).append("     * \\brief   Returns the value of ").toString();
  protected final String TEXT_40 = new StringBuilder(" attribute.").append(NL).append("     *          To get valid value, the Update Notification should be enabled. ").append(NL).append("     *          Attribute ").toString();
  protected final String TEXT_41 = new StringBuilder(" description: ").append(NL).append("     *          ").toString();
  protected final String TEXT_42 = new StringBuilder("").append(NL).append("     * \\param   state   On returns, contains the validation flag of attribute data. ").append(NL).append("     *                  Check validation flag before use attribute value.").append(NL).append("     **/").append(NL).append("    inline const ").toString();
  /**
   * Placed between the attribute's C++ type name and the attribute name, so the getter returns a
   * const reference.
   */
  protected final String TEXT_43 = " & Get";
  protected final String TEXT_44 = new StringBuilder("( NEService::eDataStateType & state ) const;").append(NL).toString();
  /**
   * Opens the parameters section that lists response parameters, and it is always emitted. TEXT_46
   * to TEXT_50 then declare one const GetParam<name>() accessor per parameter, reusing TEXT_41 for
   * the description line.
   */
  protected final String TEXT_45 = new StringBuilder("").append(NL).append("/************************************************************************").append(NL).append(" * Parameters").append(NL).append(" ************************************************************************/").toString();
  protected final String TEXT_46 = new StringBuilder("").append(NL).append("    /**").append(NL).append("     * \\brief   Returns value of ").toString();
  protected final String TEXT_47 = new StringBuilder(" of response call function.").append(NL).append("     *          The parameter is validated and set when Proxy is getting response call.").append(NL).append("     *          Parameter ").toString();
  protected final String TEXT_48 = new StringBuilder("").append(NL).append("     **/").append(NL).append("    inline const ").toString();
  protected final String TEXT_49 = " & GetParam";
  protected final String TEXT_50 = new StringBuilder("( void ) const;").append(NL).toString();
  /**
   * Opens the requests section. Every request gets a documentation block started by TEXT_52,
   * followed by its description.
   */
  protected final String TEXT_51 = new StringBuilder("").append(NL).append("/************************************************************************").append(NL).append(" * Requests").append(NL).append(" ************************************************************************/").toString();
  /**
   * Continuation lines of the request description must use the same indentation as this fragment's
   * last line, so generate() passes an identical prefix when it prints the description.
   */
  protected final String TEXT_52 = new StringBuilder("").append(NL).append("    /**").append(NL).append("     * \\brief   Request call.").append(NL).append("     *          ").toString();
  protected final String TEXT_53 = new StringBuilder("").append(NL).append("     * \\param   ").toString();
  /**
   * Text of the caller parameter's documentation. It is used only for requests that have a
   * response, because only those take a caller argument.
   */
  protected final String TEXT_54 = "The reference of caller object to get response.";
  /**
   * Ends the parameter list for a request with a response: it documents the return value as a
   * sequence number and opens the \see tag. The response name and TEXT_56's unsigned int return
   * type follow.
   */
  protected final String TEXT_55 = new StringBuilder("").append(NL).append("     * \\return  The sequence count number of call").append(NL).append("     * \\see     ").toString();
  protected final String TEXT_56 = new StringBuilder("").append(NL).append("     **/").append(NL).append("    unsigned int ").toString();
  protected final String TEXT_57 = "( ";
  protected final String TEXT_58 = new StringBuilder(" );").append(NL).append("    ").toString();
  /**
   * The counterpart for requests without a response: it notes that there is no response and
   * declares the method as returning void.
   */
  protected final String TEXT_59 = new StringBuilder("").append(NL).append("     * \\see     Has no Response.").append(NL).append("     **/").append(NL).append("    void ").toString();
  protected final String TEXT_60 = new StringBuilder(" );").append(NL).toString();
  /**
   * A large fixed block: the public operations heading and the start of SetNotification. Its first
   * parameter type is completed with the namespace name and TEXT_62's ::eMessageIDs.
   */
  protected final String TEXT_61 = new StringBuilder("").append(NL).append("//////////////////////////////////////////////////////////////////////////").append(NL).append("// Operations.").append(NL).append("//////////////////////////////////////////////////////////////////////////").append(NL).append("public:").append(NL).append("    /**").append(NL).append("     * \\brief   Checks whether there is already listener of Notification Event").append(NL).append("     *          exists. If does not exit, adds new listener entry in the listener").append(NL).append("     *          list. If need, send appropriate message to Stub to start ").append(NL).append("     *          sending attribute update messages. If already listener").append(NL).append("     *          exists in listener list and notifyAlways flag is true, ").append(NL).append("     *          sends immediate update notification based on existing update data status.").append(NL).append("     * \\param   msgId           The Notification Message ID").append(NL).append("     * \\param   consumer        The pointer of Notification Event consumer").append(NL).append("     * \\param   notifyAlways    The flag, indicating whether the notification event").append(NL).append("     *                          should be send to client immediately if the notification").append(NL).append("     *                          already exists. By default it is false. ").append(NL).append("     **/").append(NL).append("    inline void SetNotification( ").toString();
  protected final String TEXT_62 = new StringBuilder("::eMessageIDs notifyId, IENotificationEventConsumer & listener, bool notifyAlways = false );").append(NL).append("    /**").append(NL).append("     * \\brief   Clears listener entries of specified Notification Event consumer").append(NL).append("     * \\param   msgId       The Notification Message ID").append(NL).append("     * \\param   consumer    The pointer of Notification Event Consumer.").append(NL).append("     * \\return  ").append(NL).append("     **/").append(NL).append("    inline void ClearNotification( ").toString();
  /**
   * Finishes ClearNotification and emits all fixed virtual override declarations and the private
   * member heading. Attribute member declarations follow directly after it.
   */
  protected final String TEXT_63 = new StringBuilder("::eMessageIDs notifyId, IENotificationEventConsumer & listener );").append(NL).append("    /**").append(NL).append("     * \\brief   Clears all notification for specified listener and unregisters it").append(NL).append("     * \\param   listener    The notification consumer object, which should be unregistered.").append(NL).append("     **/").append(NL).append("    inline void ClearAllNotifications( IENotificationEventConsumer & listener );").append(NL).append("").append(NL).append("//////////////////////////////////////////////////////////////////////////").append(NL).append("// Overrides").append(NL).append("//////////////////////////////////////////////////////////////////////////").append(NL).append("protected:").append(NL).append("/************************************************************************/").append(NL).append("// IEProxyEventConsumer interface overrides.").append(NL).append("/************************************************************************/").append(NL).append("    /**").append(NL).append("     * \\brief   Method derived from IEProxyEventConsumer interface.").append(NL).append("     *          Triggered when on the request to execute function").append(NL).append("     *          on server side, Proxy have got response message.").append(NL).append("     * \\param   eventElem   The Service Response event object.").append(NL).append("     *                      Contains response message and information").append(NL).append("     *                      sent by Stub").append(NL).append("     **/").append(NL).append("    virtual void ProcessResponseEvent( CEServiceResponseEvent & eventElem );").append(NL).append("    /**").append(NL).append("     * \\brief   Method derived from IEProxyEventConsumer interface.").append(NL).append("     *          Triggered when on server side a certain Attribute ").append(NL).append("     *          value has been updated.").append(NL).append("     * \\param   eventElem   The Service Response event object.").append(NL).append("     *                      Contains new updated value of Attribute").append(NL).append("     *                      and validation flag.").append(NL).append("     **/").append(NL).append("    virtual void ProcessAttributeEvent( CEServiceResponseEvent & eventElem );").append(NL).append("").append(NL).append("/************************************************************************/").append(NL).append("// CEProxyBase interface overrides.").append(NL).append("/************************************************************************/").append(NL).append("").append(NL).append("    /**").append(NL).append("     * \\brief   Creates notification event to send to client objects. ").append(NL).append("     *          All Notification Events should be internal events and ").append(NL).append("     *          should be instances of CENotificationEvent class.").append(NL).append("     * \\param   data    The Notification Event data object containing").append(NL).append("     *                  notification information.").append(NL).append("     * \\return  Returns new created notification event object.").append(NL).append("     **/").append(NL).append("    virtual CENotificationEvent * CreateNotificationEvent( const CENotificationEventData & data ) const;").append(NL).append("").append(NL).append("    /**").append(NL).append("     * \\brief   Create Request event to send to Stub object. ").append(NL).append("     *          Request events are triggering request calls on Stub side.").append(NL).append("     * \\param   args    The buffer containing serialized arguments of request call.").append(NL).append("     * \\param   reqId   The ID of request call.").append(NL).append("     * \\return  Return pointer of valid Request event.").append(NL).append("     **/").append(NL).append("    virtual CEServiceRequestEvent * CreateRequestEvent( const CEEventDataStream & args, unsigned int reqId );").append(NL).append("").append(NL).append("    /**").append(NL).append("     * \\brief   Creates event requesting to receive update notification events.").append(NL).append("     *          The caller should be address of current proxy and the target ").append(NL).append("     *          should address of appropriate sub address.").append(NL).append("     * \\param   msgId       The message ID to send. Should be either attribute or response (info)").append(NL).append("     * \\param   reqType     The type of request.").append(NL).append("     * \\return  Returns valid pointer of created service request event object.").append(NL).append("     **/").append(NL).append("    virtual CEServiceRequestEvent * CreateNotificationRequestEvent( unsigned int msgId, NEService::eRequestType reqType );").append(NL).append("").append(NL).append("    /**").append(NL).append("     * \\brief   Overwrite method to create response event from streaming object for ").append(NL).append("     *          further dispatching by proxy.").append(NL).append("     * \\param   stream  Streaming object, which contains event data.").append(NL).append("     * \\return  If operation succeeds, returns valid pointer to Service Response event object.").append(NL).append("     *          Otherwise, it returns NULL.").append(NL).append("     **/").append(NL).append("    virtual CERemoteResponseEvent * CreateRemoteResponseEvent( const IEInStream & stream ) const;").append(NL).append("").append(NL).append("    /**").append(NL).append("     * \\brief   Overwrite method to create error remote response event.").append(NL).append("     *          Function is triggered when remote request sent by proxy failed and did not reach target.").append(NL).append("     * \\param   addrProxy   Address of Proxy object, which sent request event").append(NL).append("     * \\param   msgId       Message ID, which was requested to process").append(NL).append("     * \\param   reason      Failure reason set by system").append(NL).append("     * \\param   seqNr       The sequence number of processing message.").append(NL).append("     **/").append(NL).append("    virtual CERemoteResponseEvent * CreateRemoteRequestFailedEvent( const CEProxyAddress & addrProxy, unsigned int msgId, NEService::eResultType reason, unsigned int seqNr ) const;").append(NL).append("").append(NL).append("    /**").append(NL).append("     * \\brief   Overwrite this method to create service available event to new instantiated clients.").append(NL).append("     * \\param   consumer    The instance of consumer, which receives service available event.").append(NL).append("     * \\return  If succeeds, returns valid pointer to service available event object.").append(NL).append("     **/").append(NL).append("    virtual CEProxyBase::CEServiceAvailableEvent * CreateServiceAvailableEvent( IENotificationEventConsumer & consumer );").append(NL).append("").append(NL).append("    /**").append(NL).append("     * \\brief   Called to register all servicing listeners. It is called when proxy is instantiated.").append(NL).append("     *          Overwrite method to add service event listeners.").append(NL).append("     **/").append(NL).append("    virtual void RegisterServiceListeners( void );").append(NL).append("").append(NL).append("    /**").append(NL).append("     * \\brief   Called to unregister all servicing listeners. It is called when proxy is freed.").append(NL).append("     *          Overwrite method to remove service event listeners.").append(NL).append("     **/").append(NL).append("    virtual void UnregisterServiceListeners( void );").append(NL).append("").append(NL).append("//////////////////////////////////////////////////////////////////////////").append(NL).append("// Member variables").append(NL).append("//////////////////////////////////////////////////////////////////////////").append(NL).append("private:").append(NL).append("/************************************************************************").append(NL).append(" * Attribute members").append(NL).append(" ************************************************************************/").toString();
  /**
   * TEXT_64 to TEXT_67 document and close one member variable declaration. TEXT_65 is used for
   * attributes, and TEXT_69 takes its place for parameters.
   */
  protected final String TEXT_64 = new StringBuilder("").append(NL).append("    /**").append(NL).append("     * \\brief   ").toString();
  protected final String TEXT_65 = new StringBuilder(" attribute value.").append(NL).append("     *          ").toString();
  protected final String TEXT_66 = new StringBuilder("").append(NL).append("     **/").toString();
  protected final String TEXT_67 = new StringBuilder(";").append(NL).toString();
  /**
   * Parameter members heading, always emitted, and followed by the mParam-prefixed member
   * declarations.
   */
  protected final String TEXT_68 = new StringBuilder("").append(NL).append("/************************************************************************").append(NL).append(" * Parameter members").append(NL).append(" ************************************************************************/").toString();
  protected final String TEXT_69 = new StringBuilder(" parameter value.").append(NL).append("     *          ").toString();
  /**
   * Opens the hidden methods and the UpdateData declaration. The event response class name and
   * TEXT_71 complete its first parameter.
   */
  protected final String TEXT_70 = new StringBuilder("").append(NL).append("//////////////////////////////////////////////////////////////////////////").append(NL).append("// Hidden methods").append(NL).append("//////////////////////////////////////////////////////////////////////////").append(NL).append("private:").append(NL).append("/************************************************************************").append(NL).append(" * Hidden operations").append(NL).append(" ************************************************************************/").append(NL).append("    /**").append(NL).append("     * \\brief   Updates attribute and response call variable data received from Stub").append(NL).append("     * \\param   eventElem   The event object containing buffer with serialized data").append(NL).append("     * \\param   respId      The response message ID, which received. ").append(NL).append("     *                      It is either attribute or response message ID").append(NL).append("     **/").append(NL).append("    void UpdateData( ").toString();
  protected final String TEXT_71 = " & eventElem, ";
  /**
   * Ends UpdateData with a namespace-scoped message ID and declares ProcessResponse. The event
   * response class name is its parameter type.
   */
  protected final String TEXT_72 = new StringBuilder("::eMessageIDs respId );").append(NL).append("    /**").append(NL).append("     * \\brief   Starts processing response message. The received event contains").append(NL).append("     *          ID of appropriate message to update and contains result flag.").append(NL).append("     *          If request calls failed (busy), the ID in event is a request call ID.").append(NL).append("     *          In all other cases, the ID is either response call, info call, ").append(NL).append("     *          or attribute update notification call. ").append(NL).append("     *          It will also update parameters and states.").append(NL).append("     * \\param   evenElem    The response object containing message ID, result and data.").append(NL).append("     **/").append(NL).append("    void ProcessResponse( ").toString();
  protected final String TEXT_73 = new StringBuilder(" & evenElem );").append(NL).append("").append(NL).append("    /**").append(NL).append("     * \\brief   returns reference ").toString();
  protected final String TEXT_74 = new StringBuilder(" object").append(NL).append("     **/").append(NL).append("    inline ").toString();
  /**
   * After the self() declaration, this block declares the private static factory helpers and
   * closes the class with "};". It ends inside a heading comment that the proxy class name
   * completes.
   */
  protected final String TEXT_75 = new StringBuilder(" & self( void );").append(NL).append("").append(NL).append("/************************************************************************").append(NL).append(" * Hidden static operations").append(NL).append(" ************************************************************************/").append(NL).append("private:").append(NL).append("    /**").append(NL).append("     * \\brief   Create proxy object.").append(NL).append("     * \\param   roleName    The server component role name").append(NL).append("     * \\param   ownerThread The instance of thread to dispatch messages.").append(NL).append("     *                      If NULL, current dispatching thread is used to dispatch messages.").append(NL).append("     * \\return  Pointer to instantiated proxy object.").append(NL).append("     **/").append(NL).append("    static CEProxyBase * _createProxy( const char * roleName, CEDispatcherThread * ownerThread = static_cast<CEDispatcherThread *>(NULL) );").append(NL).append("    /**").append(NL).append("     * \\brief   Creates and returns service interface data object.").append(NL).append("     **/").append(NL).append("    static const NEService::SInterfaceData & _createInterfaceData( void );").append(NL).append("};").append(NL).append("").append(NL).append("//////////////////////////////////////////////////////////////////////////").append(NL).append("// ").toString();
  protected final String TEXT_76 = new StringBuilder(" class declaration End").append(NL).append("//////////////////////////////////////////////////////////////////////////").append(NL).append("").append(NL).append("//////////////////////////////////////////////////////////////////////////").append(NL).append("// ").toString();
  /**
   * Opens the inline implementation section with "inline void ". Each following definition is
   * prefixed with the proxy class name so that it defines the member outside the class body.
   */
  protected final String TEXT_77 = new StringBuilder(" class inline functions implementation").append(NL).append("//////////////////////////////////////////////////////////////////////////").append(NL).append("").append(NL).append("/************************************************************************").append(NL).append(" * Inline operations").append(NL).append(" ************************************************************************/").append(NL).append("").append(NL).append("inline void ").toString();
  protected final String TEXT_78 = "::SetNotification( ";
  /**
   * The inline SetNotification body converts the enum ID to unsigned int and passes the listener's
   * address on to CEProxyBase. ClearNotification in TEXT_81 follows the same pattern.
   */
  protected final String TEXT_79 = new StringBuilder("::eMessageIDs notifyId, IENotificationEventConsumer & listener, bool notifyAlways /* = false */ )").append(NL).append("{   CEProxyBase::SetNotification(static_cast<unsigned int>(notifyId), &listener, notifyAlways); }").append(NL).append("").append(NL).append("inline void ").toString();
  protected final String TEXT_80 = "::ClearNotification( ";
  protected final String TEXT_81 = new StringBuilder("::eMessageIDs notifyId, IENotificationEventConsumer & listener )").append(NL).append("{   CEProxyBase::ClearNotification(static_cast<unsigned int>(notifyId), &listener); }").append(NL).append("").append(NL).append("inline void ").toString();
  /**
   * ClearAllNotifications maps to CEProxyBase::UnregisterListener. The fragment then starts the
   * self() definition, whose return type is the proxy class reference.
   */
  protected final String TEXT_82 = new StringBuilder("::ClearAllNotifications( IENotificationEventConsumer & listener )").append(NL).append("{   CEProxyBase::UnregisterListener( &listener ); }").append(NL).append("").append(NL).append("inline ").toString();
  protected final String TEXT_83 = " & ";
  protected final String TEXT_84 = new StringBuilder("::self( void )").append(NL).append("{   return (*this); }").append(NL).toString();
  /**
   * Inline attributes heading. Unlike the declaration headings, generate() writes it only when at
   * least one attribute exists.
   */
  protected final String TEXT_85 = new StringBuilder("").append(NL).append("/************************************************************************").append(NL).append(" * Inline attributes").append(NL).append(" ************************************************************************/").append(NL).toString();
  protected final String TEXT_86 = new StringBuilder("").append(NL).append("inline bool ").toString();
  protected final String TEXT_87 = "::Is";
  /**
   * The generated Is<name>Valid() compares the stored attribute state with NEService::DATA_OK. The
   * attribute's message ID is inserted as the argument of GetAttributeState.
   */
  protected final String TEXT_88 = new StringBuilder("Valid( void ) const").append(NL).append("{   return (GetProxyData().GetAttributeState(").toString();
  protected final String TEXT_89 = new StringBuilder(") == NEService::DATA_OK);   }").append(NL).append("").append(NL).append("inline const ").toString();
  protected final String TEXT_90 = "::Get";
  protected final String TEXT_91 = new StringBuilder("( NEService::eDataStateType & state ) const").append(NL).append("{   state = GetProxyData().GetAttributeState(").toString();
  protected final String TEXT_92 = "); return ";
  protected final String TEXT_93 = new StringBuilder(";  }").append(NL).toString();
  /**
   * Inline parameters heading, written only when at least one proxy parameter exists.
   */
  protected final String TEXT_94 = new StringBuilder("").append(NL).append("/************************************************************************").append(NL).append(" * Inline parameters").append(NL).append(" ************************************************************************/").append(NL).toString();
  protected final String TEXT_95 = new StringBuilder("").append(NL).append("inline const ").toString();
  protected final String TEXT_96 = "::GetParam";
  /**
   * The GetParam body returns a member whose name starts with mParam. It matches members declared
   * with that prefix in the parameter members section, so the two must keep the same prefix.
   */
  protected final String TEXT_97 = new StringBuilder("( void ) const").append(NL).append("{   return mParam").toString();
  /**
   * Closes the include guard, with the guard name repeated as a trailing comment. TEXT_99 and
   * TEXT_100 then write the end banner with the header file name.
   */
  protected final String TEXT_98 = new StringBuilder("").append(NL).append("#endif   // ").toString();
  protected final String TEXT_99 = new StringBuilder("").append(NL).append("").append(NL).append("//////////////////////////////////////////////////////////////////////////").append(NL).append("// End generate ").toString();
  protected final String TEXT_100 = new StringBuilder(" file").append(NL).append("//////////////////////////////////////////////////////////////////////////").toString();
  /**
   * Ends the generated text with one final line separator after the closing banner.
   */
  protected final String TEXT_101 = NL;
  /**
   * Logger for this generator. generate() replaces it with a new instance on each call.
   */
  protected CMFLogger mLogger = null;

  @Override
  public String generate(Object argument)
  {
    // Local buffer for the output, discarded after toString(). Nothing is written to the instance
    // except the logger, so one instance can be used for several calls in sequence.
    final StringBuffer stringBuffer = new StringBuffer();

    // create logger
    mLogger = new CMFLogger(GenerateServiceProxyHeader.class);

    // get service interface generator
    CMFServiceInterfaceGenerator siGen = (CMFServiceInterfaceGenerator)argument;
    // get the document
    CMFServiceInterfaceDocument doc = (CMFServiceInterfaceDocument)siGen.getDocument( );

    // date to insert
    CMFDate date = siGen.getNow( );
    // create new align
    CMFAlign align = new CMFAlign( doc, CMFAbstractDataType.eVariant.VariantCpp, NL );

    // get service overview
    CMFSIOverview siOverview = (CMFSIOverview)doc.getDocumentOverview( );
    // get attributes
    CMFSIAttributeList ListAttributes = (CMFSIAttributeList)doc.getAttributeList( );
    // get methods
    CMFSIMethodList ListMethods = (CMFSIMethodList)doc.getMethodList( );
    // get request list
    ArrayList<CMFRequestMethod> ListRequests = ListMethods.getRequestList( );
    // get parameters
    ArrayList<CMFParamElement> ListParameters = doc.getProxyParamList( );

    // service name
    String ServiceName = siOverview.getServiceName( );
    // namespace name
    String Namespace = siGen.getNamespace( );
    // namespace header file name
    String NamespaceHeader = siGen.getNamespaceHeader( );
    // the name of header file
    String HeaderFile = siGen.getProxyHeader( );
    
    // The guard macro name is derived from the header file name. It is written three times: after
    // #ifndef, after #define and after #endif, so all three must stay the same value.
    String HeaderDefine = CMFAlign.makeConstant( HeaderFile, true );

    // proxy class name
    String ProxyClass = siGen.getProxy( );

    // the relative path to areg sdk 
    String AregSdkHeaders = "areg/src/";

    // Start banner and include guard: the header file name goes into the banner text, and the
    // derived macro name goes into the #ifndef and #define lines.
    stringBuffer.append(TEXT_1);
    stringBuffer.append(HeaderFile);
    stringBuffer.append(TEXT_2);
    stringBuffer.append(HeaderDefine);
    stringBuffer.append(TEXT_3);
    stringBuffer.append(HeaderDefine);
    stringBuffer.append(TEXT_4);
    stringBuffer.append(date.year( ) );
    stringBuffer.append(TEXT_5);
    stringBuffer.append(ServiceName);
    stringBuffer.append(TEXT_6);
    stringBuffer.append(date.formatted( ) );
    stringBuffer.append(TEXT_7);
    stringBuffer.append(HeaderFile);
    stringBuffer.append(TEXT_8);
    stringBuffer.append(ServiceName);
    stringBuffer.append(TEXT_9);
    stringBuffer.append(ServiceName);
    stringBuffer.append(TEXT_10);
    // The same SDK prefix is written before both framework includes. The namespace header name is
    // written between them as a second include.
    stringBuffer.append(AregSdkHeaders);
    stringBuffer.append(TEXT_11);
    stringBuffer.append(NamespaceHeader );
    stringBuffer.append(TEXT_12);
    stringBuffer.append(AregSdkHeaders);
    stringBuffer.append(TEXT_13);
    // Forward-declares the event response class. The hidden UpdateData and ProcessResponse
    // declarations later take it by reference, and a reference to a forward-declared class does
    // not need its full definition.
    stringBuffer.append(siGen.getEventResponse());
    stringBuffer.append(TEXT_14);
    stringBuffer.append(ProxyClass);
    stringBuffer.append(TEXT_15);
    stringBuffer.append(ServiceName);
    stringBuffer.append(TEXT_16);
    // The overview description is printed with a prefix equal to the indentation that TEXT_16 ends
    // with. Because of that, each wrapped line lines up under the first one in the class comment.
    stringBuffer.append(align.printDescription( siOverview, " *              " ) );
    stringBuffer.append(TEXT_17);
    stringBuffer.append(ProxyClass);
    // The proxy class name is written twice here: as the class being declared, and as the
    // qualifier in the heading of the nested event class.
    stringBuffer.append(TEXT_18);
    stringBuffer.append(ProxyClass);
    // Writes the qualified nested event name into the heading comment, and again in the
    // DECLARE_RUNTIME_EVENT argument appended further on.
    stringBuffer.append(TEXT_19);
    stringBuffer.append(siGen.getEventServiceAvailable( ));
    stringBuffer.append(TEXT_20);
    stringBuffer.append(siGen.getEventServiceAvailable( ));
    stringBuffer.append(TEXT_21);
    stringBuffer.append(ProxyClass);
    stringBuffer.append(TEXT_19);
    stringBuffer.append(siGen.getEventServiceAvailable( ));
    // TEXT_22 and TEXT_23 together end the macro line and open the public constructor. TEXT_23's
    // eight-space indent precedes the event name.
    stringBuffer.append(TEXT_22);
    stringBuffer.append(TEXT_23);
    stringBuffer.append(siGen.getEventServiceAvailable( ));
    stringBuffer.append(TEXT_24);
    stringBuffer.append(siGen.getEventServiceAvailable( ));
    stringBuffer.append(TEXT_25);
    // Each forbidden member starts with TEXT_23 for indentation. The event name appears four times
    // in the copy members: as the constructor name, its argument type, the return type of
    // operator= and the operator's argument type.
    stringBuffer.append(TEXT_23);
    stringBuffer.append(siGen.getEventServiceAvailable( ));
    stringBuffer.append(TEXT_26);
    stringBuffer.append(TEXT_23);
    stringBuffer.append(siGen.getEventServiceAvailable( ));
    stringBuffer.append(TEXT_27);
    stringBuffer.append(siGen.getEventServiceAvailable( ));
    stringBuffer.append(TEXT_28);
    stringBuffer.append(siGen.getEventServiceAvailable( ));
    stringBuffer.append(TEXT_29);
    stringBuffer.append(siGen.getEventServiceAvailable( ));
    stringBuffer.append(TEXT_30);
    // Static section: the proxy class name fills the heading and serves as the pointer return type
    // of both CreateProxy overloads.
    stringBuffer.append(ProxyClass);
    stringBuffer.append(TEXT_31);
    stringBuffer.append(ProxyClass);
    stringBuffer.append(TEXT_32);
    stringBuffer.append(ProxyClass);
    stringBuffer.append(TEXT_33);
    // Constructor and destructor declarations. The proxy class name is written after TEXT_34's
    // indent and again after the tilde in TEXT_35.
    stringBuffer.append(TEXT_34);
    stringBuffer.append(ProxyClass);
    stringBuffer.append(TEXT_35);
    stringBuffer.append(ProxyClass);
    stringBuffer.append(TEXT_36);
    // One validity check and one getter per attribute. With no attributes, only the Attributes
    // heading from TEXT_36 remains.
    for(CMFAttributeElement attr : ListAttributes){
    stringBuffer.append(TEXT_37);
    stringBuffer.append(attr.getName());
    stringBuffer.append(TEXT_38);
    stringBuffer.append(attr.getName());
    stringBuffer.append(TEXT_39);
    stringBuffer.append(attr.getName());
    stringBuffer.append(TEXT_40);
    stringBuffer.append(attr.getName());
    stringBuffer.append(TEXT_41);
    // The prefix passed here matches the indentation at the end of TEXT_41, so multi-line
    // attribute descriptions stay inside the doc comment's margin.
    stringBuffer.append(align.printDescription(attr, "     *          ") );
    stringBuffer.append(TEXT_42);
    // C++ type of the attribute in the C++ variant chosen when align was created; it becomes the
    // getter's const reference return type.
    stringBuffer.append(align.getTypeName(attr));
    stringBuffer.append(TEXT_43);
    stringBuffer.append(attr.getName());
    stringBuffer.append(TEXT_44);
    }
    // The Parameters heading is written whether or not there are any proxy parameters.
    stringBuffer.append(TEXT_45);
    // Proxy parameters come from the document's proxy parameter list, not from the requests' own
    // parameter lists. Each one gets a GetParam accessor declaration.
    for( CMFParamElement param : ListParameters ){
    stringBuffer.append(TEXT_46);
    stringBuffer.append(param.getName());
    stringBuffer.append(TEXT_47);
    stringBuffer.append(param.getName());
    stringBuffer.append(TEXT_41);
    // Reuses the attribute description prefix so that parameter descriptions wrap at the same
    // indentation.
    stringBuffer.append(align.printDescription(param, "     *          "));
    stringBuffer.append(TEXT_48);
    stringBuffer.append(align.getTypeName(param));
    stringBuffer.append(TEXT_49);
    stringBuffer.append(param.getName());
    stringBuffer.append(TEXT_50);
    }
    // Requests heading. Each request in the loop below becomes one method declaration, whose form
    // depends on whether the request has a response.
    stringBuffer.append(TEXT_51);
    // Per-request state is recomputed on every pass, so the name column width of one request does
    // not affect another.
    for(CMFRequestMethod method : ListRequests) {
    // Prefix for continuation lines of the method description; the parameter descriptions continue
    // after the aligned prefix.
    String desc = "     *          ";
    // Name of the extra first argument that carries the response receiver. Its length also sets
    // the minimum width of the name column in the \param lines.
    String caller = "caller";
    // A null response marks a one-way request, and it chooses the void-returning form below.
    CMFResponseMethod response = method.getRequestResponse( );
    ArrayList<CMFParamElement> listParams = method.getParameterList( );
    
    // Longest parameter name of this request, used to line up the descriptions in the \param
    // lines.
    int paramMaxLen = CMFAlign.getNamesMaxLen(listParams);
    // The width is raised to at least the caller name length plus one before it is aligned. For
    // example, if the longest name measures 4, then 4 is below 7, so 7 is passed to alignLength; a
    // measure of 12 would be passed unchanged.
    paramMaxLen = CMFAlign.alignLength( paramMaxLen < caller.length( ) + 1 ? caller.length() + 1 : paramMaxLen );
    // get prefix
    String prefix = CMFAlign.alignPrefix(desc , paramMaxLen);
    
    // The request description uses the same prefix as the continuation lines of TEXT_52.
    stringBuffer.append(TEXT_52);
    stringBuffer.append(align.printDescription(method, desc));
    
    // Default argument list for a request without parameters, so such a declaration reads name(
    // void ).
    String strParams = "void";
    
    // Requests with a response return a sequence number and take the caller as their first
    // argument. Requests without one return void and have no caller argument.
    if( response != null )
    {
        // The parameter text built here is used only when the request has parameters. The next
        // line replaces it with the caller alone when the list is empty.
        strParams  = align.getInterfaceParameters( method, true );
        // Builds the final argument list with the caller first. For example, no parameters give
        // IENotificationEventConsumer & caller, while two parameters give the caller, a comma, and
        // then both parameters.
        strParams = listParams.isEmpty( ) ? "IENotificationEventConsumer & caller" : "IENotificationEventConsumer & caller, " + strParams;
    
    // The caller line comes before the parameter lines, padded to the shared column width so its
    // text lines up with theirs.
    stringBuffer.append(TEXT_53);
    stringBuffer.append(CMFAlign.alignText(caller, paramMaxLen));
    stringBuffer.append(TEXT_54);
        // One \param line per request parameter. The prefix lets wrapped descriptions continue
        // under the aligned column.
        for( CMFParamElement  param : listParams ) {
    stringBuffer.append(TEXT_53);
    stringBuffer.append(align.printParam(param, paramMaxLen, prefix));
    }
    // The \see tag names the response that answers this request, which is known to be non-null in
    // this branch.
    stringBuffer.append(TEXT_55);
    // The declaration after this returns unsigned int and uses the request's interface name with
    // the argument list assembled above.
    stringBuffer.append(response.getInterfaceName());
    stringBuffer.append(TEXT_56);
    stringBuffer.append(method.getInterfaceName());
    stringBuffer.append(TEXT_57);
    stringBuffer.append(strParams);
    stringBuffer.append(TEXT_58);
    }
    else
    {
    	// Keeps "void" when the request has no parameters and otherwise uses the generated
    	// parameter text, without a caller argument.
    	strParams = listParams.isEmpty() ? strParams : align.getInterfaceParameters( method, true );
        // Parameter documentation for a one-way request has no caller line, but it still uses the
        // width that was raised to the caller minimum.
        for( CMFParamElement  param : listParams ) {
    stringBuffer.append(TEXT_53);
    stringBuffer.append(align.printParam(param, paramMaxLen, prefix));
    }
    // Marks the request as having no response and declares it returning void.
    stringBuffer.append(TEXT_59);
    stringBuffer.append(method.getInterfaceName());
    stringBuffer.append(TEXT_57);
    stringBuffer.append(strParams);
    stringBuffer.append(TEXT_60);
    }
    }
    // The namespace name qualifies eMessageIDs in the SetNotification and ClearNotification
    // declarations. TEXT_63 then writes every fixed override declaration and opens the attribute
    // members.
    stringBuffer.append(TEXT_61);
    stringBuffer.append(Namespace);
    stringBuffer.append(TEXT_62);
    stringBuffer.append(Namespace);
    stringBuffer.append(TEXT_63);
    // Widest type name among attributes and among proxy parameters, counted separately.
    int AttrTypeMaxLen  = align.getTypesMaxLen(ListAttributes, true);
    int ParamTypeMaxLen = align.getTypesMaxLen(ListParameters, true);
    // The larger of the two widths is aligned and shared. Attribute and parameter member
    // declarations therefore put their names in one column, for example 18 if attribute types
    // reach 14 and parameter types reach 18 before alignment.
    int TypeMaxLen = CMFAlign.alignLength( AttrTypeMaxLen > ParamTypeMaxLen ? AttrTypeMaxLen : ParamTypeMaxLen );
    // One documented member variable per attribute; TEXT_34 supplies the indentation before each
    // declaration.
    for(CMFAttributeElement attr : ListAttributes){
    stringBuffer.append(TEXT_64);
    stringBuffer.append(attr.getName());
    stringBuffer.append(TEXT_65);
    stringBuffer.append(align.printDescription(attr, "     *          "));
    stringBuffer.append(TEXT_66);
    stringBuffer.append(TEXT_34);
    // Attribute members get an empty name prefix.
    stringBuffer.append(align.declareParam(attr, TypeMaxLen, ""));
    stringBuffer.append(TEXT_67);
    }
    // Parameter members heading, written even when no proxy parameters exist.
    stringBuffer.append(TEXT_68);
    for(CMFParamElement param : ListParameters){
    stringBuffer.append(TEXT_64);
    stringBuffer.append(param.getName());
    stringBuffer.append(TEXT_69);
    stringBuffer.append(align.printDescription(param, "     *          "));
    stringBuffer.append(TEXT_66);
    stringBuffer.append(TEXT_34);
    // The mParam prefix must match the name returned by the inline GetParam bodies that TEXT_97
    // builds further down. Otherwise the generated accessors would name members that are not
    // declared.
    stringBuffer.append(align.declareParam(param, TypeMaxLen, "mParam"));
    stringBuffer.append(TEXT_67);
    }
    // Hidden methods: the event response class is the type of the event argument in both
    // UpdateData and ProcessResponse, and the namespace qualifies the message ID type.
    stringBuffer.append(TEXT_70);
    // This must be the same class that was forward-declared near the top of the header.
    stringBuffer.append(siGen.getEventResponse());
    stringBuffer.append(TEXT_71);
    stringBuffer.append(Namespace);
    stringBuffer.append(TEXT_72);
    stringBuffer.append(siGen.getEventResponse());
    stringBuffer.append(TEXT_73);
    // The proxy class name fills the self() comment and return type, and then both banners around
    // the end of the class.
    stringBuffer.append(ProxyClass);
    stringBuffer.append(TEXT_74);
    stringBuffer.append(ProxyClass);
    stringBuffer.append(TEXT_75);
    stringBuffer.append(ProxyClass);
    stringBuffer.append(TEXT_76);
    stringBuffer.append(ProxyClass);
    // Inline definitions of SetNotification, ClearNotification and ClearAllNotifications. Each is
    // qualified with the proxy class name, and the first two take the namespace-scoped message ID
    // type.
    stringBuffer.append(TEXT_77);
    stringBuffer.append(ProxyClass);
    stringBuffer.append(TEXT_78);
    stringBuffer.append(Namespace);
    stringBuffer.append(TEXT_79);
    stringBuffer.append(ProxyClass);
    stringBuffer.append(TEXT_80);
    stringBuffer.append(Namespace );
    stringBuffer.append(TEXT_81);
    stringBuffer.append(ProxyClass);
    stringBuffer.append(TEXT_82);
    // The proxy class name is written twice: as the return type of self() and as the scope of its
    // definition.
    stringBuffer.append(ProxyClass);
    stringBuffer.append(TEXT_83);
    stringBuffer.append(ProxyClass);
    stringBuffer.append(TEXT_84);
    // The heading is skipped when there are no attributes, which avoids an empty section in the
    // inline part.
    if( ListAttributes.isEmpty( ) == false ) {
    stringBuffer.append(TEXT_85);
    }
    // Two inline definitions per attribute: Is<name>Valid() and Get<name>(), both qualified with
    // the proxy class name.
    for(CMFAttributeElement attr : ListAttributes) {
    stringBuffer.append(TEXT_86);
    stringBuffer.append(ProxyClass);
    stringBuffer.append(TEXT_87);
    stringBuffer.append(attr.getName());
    stringBuffer.append(TEXT_88);
    // The message ID call with argument true supplies the key for GetAttributeState. The same call
    // is used in both definitions so that they query the same state.
    stringBuffer.append(attr.getMessageId( true ));
    stringBuffer.append(TEXT_89);
    stringBuffer.append(align.getTypeName(attr));
    stringBuffer.append(TEXT_83);
    stringBuffer.append(ProxyClass);
    stringBuffer.append(TEXT_90);
    stringBuffer.append(attr.getName());
    stringBuffer.append(TEXT_91);
    stringBuffer.append(attr.getMessageId( true ));
    stringBuffer.append(TEXT_92);
    // The getter returns the expression given by the attribute's interface name, after writing the
    // attribute state into its out parameter.
    stringBuffer.append(attr.getInterfaceName( ));
    stringBuffer.append(TEXT_93);
    }
    // The heading is written only when at least one proxy parameter exists, matching the attribute
    // case above.
    if( ListParameters.isEmpty( ) == false ) {
    stringBuffer.append(TEXT_94);
    }
    // One inline GetParam definition per proxy parameter, returning the type from getTypeName as a
    // const reference.
    for( CMFParamElement param : ListParameters ) {
    stringBuffer.append(TEXT_95);
    stringBuffer.append(align.getTypeName(param));
    stringBuffer.append(TEXT_83);
    stringBuffer.append(ProxyClass);
    stringBuffer.append(TEXT_96);
    stringBuffer.append(param.getName());
    // The parameter name follows TEXT_97's mParam, forming the member name declared earlier, and
    // TEXT_93 closes the body.
    stringBuffer.append(TEXT_97);
    stringBuffer.append(param.getName());
    stringBuffer.append(TEXT_93);
    }
    // The closing #endif repeats the guard name, and the end banner repeats the header file name.
    stringBuffer.append(TEXT_98);
    stringBuffer.append(HeaderDefine);
    stringBuffer.append(TEXT_99);
    stringBuffer.append(HeaderFile);
    stringBuffer.append(TEXT_100);
    // The final separator, so the returned text ends with a line break.
    stringBuffer.append(TEXT_101);
    // The assembled header is returned as one string. This method does not write it anywhere.
    return stringBuffer.toString();
  }
}
