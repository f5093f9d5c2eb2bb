/*
 * Builds the text of a C++ source file for a service interface client class, using the data of a
 * service interface document. generate reads the service name, namespace, file names and class
 * names from the CMFServiceInterfaceGenerator it is given. It also reads the attribute, request,
 * response and broadcast lists from that generator's document. It then appends fixed text
 * fragments and those values to one buffer, in the order they appear in the output, and returns
 * the result. Each constant fragment ends exactly where the next value belongs, so the append
 * order is what makes the emitted C++ valid. Whether each list is empty decides which switch
 * blocks appear and whether a request-failure table is emitted; create fixes the line separator
 * that every fragment is built with.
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
import com.renradex.util.CMFFile;

import java.util.ArrayList;

/**
 * Service Interface Client generator
 */
public class GenerateServiceClientSource implements IMFTemplateGenerator
{
	/**
	 * Creates class with line separator
	 * @param _NL   Line separator
	 */
	public static synchronized GenerateServiceClientSource create(String _NL)
	{
		// The NL field initializer reads the static nl while the new instance is being built. The
		// method is synchronized, so concurrent create calls cannot pick up each other's separator
		// between setting nl and constructing the object.
		nl = _NL; // sets line separator
		GenerateServiceClientSource result = new GenerateServiceClientSource();
		// Clearing nl does not affect result, because its final NL already holds the separator. A
		// later plain construction then falls back to the system line separator.
		nl = null;
		return result;
	}
	
	/**
	 * Line separator
	 */
	protected static String nl;
	
	////////////////////////////////////////////////////////////////////////
	// Generator Template constants
	////////////////////////////////////////////////////////////////////////
	
	public final String NL = nl == null ? System.getProperties().getProperty("line.separator") : nl;
	protected final String BEGIN_GENERATE = new StringBuilder("//////////////////////////////////////////////////////////////////////////").append(NL).append("// Begin generate ").toString();
	protected final String COPYRIGHT_START = new StringBuilder(" file").append(NL).append("//////////////////////////////////////////////////////////////////////////").append(NL).append("/************************************************************************").append(NL).append(" * (c) copyright    ").toString();
	/**
	 * CREATED_BY, GENERATED_AT, FILE_NAME, INGROUP and BRIEF each end just before a value that
	 * generate appends. Those values are, in order, the service name, the formatted date, the
	 * source file name, the service name and the service name again.
	 */
	protected final String CREATED_BY = new StringBuilder(NL).append(" *                  Create by ExampleSoft code generator tool from source ").toString();
	protected final String GENERATED_AT = new StringBuilder(".").append(NL).append(" * Generated at     ").toString();
	protected final String FILE_NAME = new StringBuilder(NL).append(" ************************************************************************/").append(NL).append(NL).append("/************************************************************************").append(NL).append(" * \\file            ").toString();
	protected final String INGROUP      =new StringBuilder(NL).append(" * \\ingroup         ").toString();
	protected final String BRIEF = new StringBuilder(" Service Interface").append(NL).append(" * \\brief           This is an automatic generated code of ").toString();
	/**
	 * Finishes the brief line and opens the first #include quote for the client header.
	 * INCLUDE_SECOND closes that quote and opens the next one. Each of the three fragments that
	 * follow holds a header path and opens the next quote, so generate writes the include prefix
	 * before each of them.
	 */
	protected final String INCLUDE_HEADER_START = new StringBuilder(" Service Interface Client base class implementation.").append(NL).append(" ************************************************************************/").append(NL).append(NL).append("/************************************************************************").append(NL).append(" * Include files").append(NL).append(" ************************************************************************/").append(NL).append("#include \"").toString();
	protected final String INCLUDE_SECOND = new StringBuilder("\"").append(NL).append("#include \"").toString();
	protected final String INCLUDE_THREAD = new StringBuilder("component/CEComponentThread.hpp\"").append(NL).append("#include \"").toString();
	protected final String INCLUDE_COMPONENT = new StringBuilder("component/CEComponent.hpp\"").append(NL).append("#include \"").toString();
	/**
	 * Ends with "namespace ", so the namespace name appended next opens the block that can hold
	 * the request-failure table.
	 */
	protected final String INCLUDE_TRACE_NAMESPACE = new StringBuilder("trace/GETrace.h\"").append(NL).append(NL).append("/************************************************************************").append(NL).append(" * Request error handling initialization").append(NL).append(" ************************************************************************/").append(NL).append("namespace ").toString();
	protected final String FAILURE_INIT_OPEN = new StringBuilder(NL).append("{").append(NL).append("    /**").append(NL).append("     * \\brief   Initialize request failure function pointers to make error handling").append(NL).append("     **/").toString();
	/**
	 * TYPEDEF_FAILURE_START and FAILURE_FUNCS_DECL surround the client class name. Together they
	 * declare a pointer to a member function that takes NEService::eResultType, then open the
	 * initializer of the static failureFunctions array.
	 */
	protected final String TYPEDEF_FAILURE_START = new StringBuilder(NL).append("    typedef void (").toString();
	protected final String FAILURE_FUNCS_DECL = new StringBuilder("::* FuncRequestFailure) ( NEService::eResultType );").append(NL).append("    static FuncRequestFailure failureFunctions[] = ").append(NL).append("    {").toString();
	/**
	 * A line break followed by eight spaces. generate uses it before each table entry and also to
	 * indent the newProxy line in RecreateProxy.
	 */
	protected final String FAILURE_ENTRY_PREFIX = new StringBuilder(NL).append("        ").toString();
	protected final String AMPERSAND    = "&";
	protected final String SCOPE_OPERATOR = "::";
	protected final String FAILED_SUFFIX = "Failed";
	/**
	 * Closes the array and the namespace block, then begins the "// <Client> class implementation"
	 * banner.
	 */
	protected final String FAILURE_TABLE_END = new StringBuilder(NL).append("    };").append(NL).append("}").append(NL).append(NL).append("//////////////////////////////////////////////////////////////////////////").append(NL).append("// ").toString();
	
	protected final String CLASS_IMPL_HEADER = new StringBuilder(" class implementation").append(NL).append("//////////////////////////////////////////////////////////////////////////").append(NL).append(NL).append("/************************************************************************").append(NL).append(" * Constructor / Destructor").append(NL).append(" ************************************************************************/").append(NL).toString();
	
	protected final String NEWLINE            = NL;
	/**
	 * The three constructor fragments differ only in the owner parameter. Each one initializes
	 * mIsConnected to false and mCurrSequenceNr to 0, and stops at mProxy's initializer, where the
	 * proxy class name goes before the matching CreateProxy tail.
	 */
	protected final String CTOR_STRING_THREAD = new StringBuilder("( const char* roleName, const char * ownerThread /*= static_cast<const char *>(NULL)*/ )").append(NL).append("    : IEProxyListener   ( )").append(NL).append("    , CEClientBase      ( )").append(NL).append(NL).append("    , mIsConnected      ( false )").append(NL).append("    , mCurrSequenceNr   ( 0 )").append(NL).append("    , mProxy            ( ").toString();
	/**
	 * Shared by the const char* constructor and the CEDispatcherThread& constructor; both pass
	 * ownerThread straight to CreateProxy.
	 */
	protected final String CREATE_PROXY_STRING_END = new StringBuilder("::CreateProxy(roleName, static_cast<IEProxyListener &>(self()), ownerThread) )").append(NL).append("{").append(NL).append("    ; // do nothing").append(NL).append("}").append(NL).toString();
	protected final String CTOR_DISPATCHER_THREAD    = new StringBuilder("( const char* roleName, CEDispatcherThread & ownerThread )").append(NL).append("    : IEProxyListener   ( )").append(NL).append("    , CEClientBase      ( )").append(NL).append(NL).append("    , mIsConnected      ( false )").append(NL).append("    , mCurrSequenceNr   ( 0 )").append(NL).append("    , mProxy            ( ").toString();
	protected final String CTOR_COMPONENT = new StringBuilder("( const char* roleName, CEComponent & owner )").append(NL).append("    : IEProxyListener   ( )").append(NL).append("    , CEClientBase      ( )").append(NL).append(NL).append("    , mIsConnected      ( false )").append(NL).append("    , mCurrSequenceNr   ( 0 )").append(NL).append("    , mProxy            ( ").toString();
	/**
	 * The component constructor passes owner.GetMasterThread() instead of a thread argument.
	 */
	protected final String CREATE_PROXY_COMPONENT_END = new StringBuilder("::CreateProxy(roleName, static_cast<IEProxyListener &>(self()), owner.GetMasterThread()) )").append(NL).append("{").append(NL).append("    ; // do nothing").append(NL).append("}").append(NL).toString();
	protected final String DESTRUCTOR_PREFIX = "::~";
	/**
	 * The emitted destructor clears notifications and frees the proxy only when mProxy is not
	 * NULL, and it always marks the client as disconnected. The fragment continues through the
	 * Operations banner and ends with "bool ", the return type of RecreateProxy, whose class name
	 * and body come next.
	 */
	protected final String DESTRUCTOR_BODY_OPERATIONS = new StringBuilder("( void )").append(NL).append("{").append(NL).append("    if (mProxy != NULL)").append(NL).append("    {").append(NL).append("        mProxy->ClearAllNotifications( static_cast<IENotificationEventConsumer &>(self()) );").append(NL).append("        mProxy->FreeProxy( static_cast<IEProxyListener &>(self()) );").append(NL).append("        mProxy      = NULL;").append(NL).append("    }").append(NL).append("    mIsConnected= false;").append(NL).append("}").append(NL).append(NL).append("/************************************************************************").append(NL).append(" * Operations").append(NL).append(" ************************************************************************/").append(NL).append(NL).append("bool ").toString();
	/**
	 * The emitted RecreateProxy takes the role name and thread name from the current proxy, using
	 * empty strings when mProxy is NULL. It returns false when the role name is empty. Otherwise
	 * it switches to a newly created proxy only if CreateProxy returned non-NULL.
	 */
	protected final String RECREATE_PROXY_BODY = new StringBuilder("::RecreateProxy( void )").append(NL).append("{").append(NL).append("    bool result         = false;").append(NL).append("    CEString roleName   = mProxy != NULL ? mProxy->GetProxyAddress().GetRoleName() : \"\";").append(NL).append("    CEString threadName = mProxy != NULL ? mProxy->GetProxyAddress().GetThread()   : \"\";").append(NL).append("    if ( roleName.IsEmpty() == false )").append(NL).append("    {").toString();
	/**
	 * The newProxy line is split around this text so that the proxy class name can appear twice,
	 * once as the pointer type and once as the CreateProxy scope.
	 */
	protected final String NEW_PROXY_DECL = " * newProxy = ";
	protected final String RECREATE_PROXY_TAIL = new StringBuilder("::CreateProxy(roleName.GetBuffer(), static_cast<IEProxyListener &>(self()), threadName.GetBuffer());").append(NL).append("        if (newProxy != NULL)").append(NL).append("        {").append(NL).append("            mProxy->ClearAllNotifications( static_cast<IENotificationEventConsumer &>(self()) );").append(NL).append("            mProxy->FreeProxy (static_cast<IEProxyListener &>(self()) );").append(NL).append("            mProxy = newProxy;").append(NL).append("            result = true;").append(NL).append("        }").append(NL).append("        else").append(NL).append("        {").append(NL).append("            ; // do nothing").append(NL).append("        }").append(NL).append("    }").append(NL).append("    else").append(NL).append("    {").append(NL).append("        ; // do nothing, no role name is assigned").append(NL).append("    }").append(NL).append("    return result;").append(NL).append("}").append(NL).append(NL).append("CEDispatcherThread * ").toString();
	/**
	 * GET_DISPATCHER_THREAD_HEAD and GET_DISPATCHER_THREAD_TAIL surround the proxy class name in a
	 * NULL check. The emitted function returns a NULL dispatcher pointer when there is no proxy.
	 */
	protected final String GET_DISPATCHER_THREAD_HEAD = new StringBuilder("::GetDispatcherThread( void )").append(NL).append("{").append(NL).append("    return ( mProxy != static_cast<").toString();
	protected final String GET_DISPATCHER_THREAD_TAIL = new StringBuilder(" *>(NULL) ? &(mProxy->GetProxyDispatcherThread()) : static_cast<CEDispatcherThread *>(NULL) );").append(NL).append("}").append(NL).append(NL).append("void ").toString();
	/**
	 * Ends with "DEF_TRACE_SCOPE(". The trace scope prefix is appended next, and
	 * TRACE_SCOPE_SERVICE_CONNECTED adds "ServiceConnected" directly after it with no separator.
	 */
	protected final String CLEAR_ALL_NOTIFICATIONS = new StringBuilder("::ClearAllNotifications( void )").append(NL).append("{").append(NL).append("    mProxy->ClearAllNotifications(static_cast<IENotificationEventConsumer &>(self()));").append(NL).append("}").append(NL).append(NL).append("DEF_TRACE_SCOPE(").toString();
	protected final String TRACE_SCOPE_SERVICE_CONNECTED = new StringBuilder("ServiceConnected);").append(NL).append("bool ").toString();
	protected final String SERVICE_CONNECTED_HEAD = new StringBuilder("::ServiceConnected( bool isConnected, CEProxyBase & proxy )").append(NL).append("{").append(NL).append("    TRACE_SCOPE(").toString();
	/**
	 * The emitted ServiceConnected updates mIsConnected and returns true only when the reporting
	 * proxy is this client's own mProxy. A notice from any other proxy leaves the state unchanged
	 * and returns false.
	 */
	protected final String SERVICE_CONNECTED_BODY = new StringBuilder("ServiceConnected);").append(NL).append("    ").append(NL).append("    bool result = false;").append(NL).append("    if(mProxy == &proxy)").append(NL).append("    {").append(NL).append("        TRACE_DBG(\"The Service [ %s ] with Role Name [ %s ] is [ %s ]\", proxy.GetProxyAddress().GetServiceName().GetBuffer(), proxy.GetProxyAddress().GetRoleName().GetBuffer(), isConnected ? \"CONNECTED\" : \"DISCONNECTED\");").append(NL).append("        mIsConnected= isConnected;").append(NL).append("        result      = true;").append(NL).append("    }").append(NL).append("    return result;").append(NL).append("}").append(NL).append(NL).append("void ").toString();
	protected final String NOTIFY_ON_PREFIX = "::NotifyOn( ";
	/**
	 * NOTIFY_ON_PREFIX and NOTIFY_ON_BODY surround the namespace, so msgId has the type
	 * <Namespace>::eMessageIDs. The emitted NotifyOn sets the notification when notify is true and
	 * clears it otherwise.
	 */
	protected final String NOTIFY_ON_BODY = new StringBuilder("::eMessageIDs msgId, bool notify, bool always /* = false */ )").append(NL).append("{").append(NL).append("    if (notify)").append(NL).append("        mProxy->SetNotification(msgId, static_cast<IENotificationEventConsumer &>(self()), always);").append(NL).append("    else").append(NL).append("        mProxy->ClearNotification(msgId, static_cast<IENotificationEventConsumer &>(self()));").append(NL).append("}").append(NL).append(NL).append("/************************************************************************").append(NL).append(" * Event processing").append(NL).append(" ************************************************************************/").append(NL).append(NL).append("DEF_TRACE_SCOPE(").toString();
	protected final String TRACE_SCOPE_PROCESS_NOTIFICATION = new StringBuilder("ProcessNotificationEvent);").append(NL).append("void ").toString();
	/**
	 * The emitted ProcessNotificationEvent first reads the result type from the event data.
	 * MSG_ID_DECL_PREFIX, with the namespace written before it and after it, then casts the notify
	 * ID to the service's message ID enum.
	 */
	protected final String PROCESS_NOTIFICATION_HEAD = new StringBuilder("::ProcessNotificationEvent( CENotificationEvent & eventElem )").append(NL).append("{").append(NL).append("    const CENotificationEventData & data= static_cast<const CENotificationEvent &>(eventElem).GetData();").append(NL).append("    NEService::eResultType result       = data.GetNotifyType();").toString();
	protected final String INDENT = new StringBuilder(NL).append("    ").toString();
	protected final String MSG_ID_DECL_PREFIX = "::eMessageIDs msgId   = static_cast<";
	/**
	 * The emitted code stores the sequence number before dispatching on the result. Busy, error
	 * and canceled results go to RequestFailed, and RESULT_INVALID goes to InvalidResponse. The
	 * fragment stops after the data OK and data invalid labels, so generate can append the
	 * attribute switch there or nothing at all.
	 */
	protected final String PROCESS_NOTIFICATION_SWITCH = new StringBuilder("::eMessageIDs>(data.GetNotifyId());").append(NL).append("    mCurrSequenceNr = data.GetSequenceNr();").append(NL).append(NL).append("    switch (result)").append(NL).append("    {").append(NL).append("    case NEService::RESULT_REQUEST_BUSY:").append(NL).append("    case NEService::RESULT_REQUEST_ERROR:").append(NL).append("    case NEService::RESULT_REQUEST_CANCELED:").append(NL).append("        {").append(NL).append("        /************************************************************************").append(NL).append("         * Trigger request error handling if request failed.").append(NL).append("         ************************************************************************/").append(NL).append("            RequestFailed(msgId, result);").append(NL).append("        }").append(NL).append("        break;").append(NL).append(NL).append("    case NEService::RESULT_INVALID:").append(NL).append("        {").append(NL).append("        /************************************************************************").append(NL).append("         * Trigger invalid response / broadcast handling. May happen when remove notification ").append(NL).append("         ************************************************************************/").append(NL).append("            InvalidResponse(msgId);").append(NL).append("        }").append(NL).append("        break;").append(NL).append(NL).append("    case NEService::RESULT_DATA_OK:").append(NL).append("    case NEService::RESULT_DATA_INVALID:").toString();
	/**
	 * Opens the inner switch used only when there are attributes; dataState is declared here and
	 * passed to each attribute getter.
	 */
	protected final String ATTRIBUTE_CASES_HEAD = new StringBuilder(NL).append("        {").append(NL).append("            NEService::eDataStateType dataState;").append(NL).append("            switch (msgId)").append(NL).append("            {").append(NL).append("        /************************************************************************").append(NL).append("         * Trigger attribute update processing").append(NL).append("         ************************************************************************/").toString();
	protected final String CASE_PREFIX = new StringBuilder(NL).append("            case ").toString();
	/**
	 * ATTRIBUTE_CASE_BODY through ATTRIBUTE_CASE_END build one attribute case. For an attribute
	 * Speed with C++ type T, the output is: case <id>: { const T & Speed =
	 * mProxy->GetSpeed(dataState); OnSpeedUpdate(Speed, dataState); } break;
	 */
	protected final String ATTRIBUTE_CASE_BODY = new StringBuilder(":").append(NL).append("                {").append(NL).append("                    const ").toString();
	protected final String REF_SEPARATOR= " & ";
	protected final String GET_ASSIGN   = " = mProxy->Get";
	protected final String ON_UPDATE_CALL_PREFIX = new StringBuilder("(dataState);").append(NL).append("                    On").toString();
	protected final String ON_UPDATE_CALL = "Update(";
	protected final String ATTRIBUTE_CASE_END = new StringBuilder(", dataState);").append(NL).append("                }").append(NL).append("                break;").append(NL).toString();
	/**
	 * DEFAULT_ATTRIBUTE_HEAD and TRACE_ERR_UNEXPECTED_ATTR are reused for the default branch of
	 * the response switch as well. Only the tail differs, naming either an attribute update or a
	 * response message.
	 */
	protected final String DEFAULT_ATTRIBUTE_HEAD = new StringBuilder(NL).append("            default:").append(NL).append("                {").append(NL).append("                    TRACE_SCOPE(").toString();
	protected final String TRACE_ERR_UNEXPECTED_ATTR = new StringBuilder("ProcessNotificationEvent);").append(NL).append("                    TRACE_ERR(\"Client object ").toString();
	protected final String UNEXPECTED_ATTR_TAIL = new StringBuilder(" of proxy [ %s ] received unexpected Attribute update notification message ID [ %d ].\"").append(NL).append("                                , CEProxyAddress::ConvertAddressToPath(mProxy->GetProxyAddress()).GetBuffer()").append(NL).append("                                , msgId);").append(NL).append("                    ASSERT(false);").append(NL).append("                }").append(NL).append("                break;").append(NL).append("            }").append(NL).append("        }").toString();
	/**
	 * Ends the data case with break and opens RESULT_OK. When there are no attributes, the data
	 * labels lead straight to this break.
	 */
	protected final String RESULT_OK_CASE = new StringBuilder(NL).append("        break;").append(NL).append(NL).append("    case NEService::RESULT_OK:").toString();
	/**
	 * Opens the inner switch for responses and broadcasts under RESULT_OK.
	 */
	protected final String RESPONSE_CASES_HEAD = new StringBuilder(NL).append("        {").append(NL).append("            switch (msgId)").append(NL).append("            {").append(NL).append("        /************************************************************************").append(NL).append("         * Trigger response processing").append(NL).append("         ************************************************************************/").toString();
	protected final String CASE_OPEN= new StringBuilder(":").append(NL).append("                {").toString();
	/**
	 * PARAM_DECL_HEAD, GET_PARAM_ASSIGN and GET_PARAM_END emit the read of one parameter. For a
	 * parameter count of type T the output is: const T & count = mProxy->GetParamcount(); the name
	 * follows GetParam with no separator.
	 */
	protected final String PARAM_DECL_HEAD  = new StringBuilder(NL).append("                    const ").toString();
	protected final String GET_PARAM_ASSIGN = " = mProxy->GetParam";
	protected final String GET_PARAM_END    = "();";
	/**
	 * CALL_INDENT, CALL_OPEN and CALL_END emit the call to the client's handler with the collected
	 * argument names, then close the case. With no parameters the call reads Name(  );.
	 */
	protected final String CALL_INDENT  = new StringBuilder(NL).append("                    ").toString();
	protected final String CALL_OPEN= "( ";
	protected final String CALL_END     = new StringBuilder(" );").append(NL).append("                }").append(NL).append("                break;").append(NL).toString();
	/**
	 * Emitted whenever the response/broadcast switch is emitted, even when the broadcast list is
	 * empty.
	 */
	protected final String BROADCAST_HEADER = new StringBuilder(NL).append("        /************************************************************************").append(NL).append("         * Trigger broadcast processing").append(NL).append("         ************************************************************************/").toString();
	protected final String UNEXPECTED_RESPONSE_TAIL = new StringBuilder(" of proxy [ %s ] received unexpected Response message ID [ %d ].\"").append(NL).append("                                , CEProxyAddress::ConvertAddressToPath(mProxy->GetProxyAddress()).GetBuffer()").append(NL).append("                                , msgId);").append(NL).append("                    ASSERT(false);").append(NL).append("                }").append(NL).append("                break;").append(NL).append("            }").append(NL).append("        }").toString();
	/**
	 * Closes the RESULT_OK case. When there are no responses and no broadcasts, the RESULT_OK
	 * label leads straight here and only breaks. It then opens the default case for unknown result
	 * types.
	 */
	protected final String DEFAULT_RESULT_HEAD = new StringBuilder("        ").append(NL).append("        break;").append(NL).append(NL).append("    default:").append(NL).append("        {").append(NL).append("            TRACE_SCOPE(").toString();
	protected final String TRACE_ERR_RESULT = new StringBuilder("ProcessNotificationEvent);").append(NL).append("            TRACE_ERR(\"Client object ").toString();
	/**
	 * Ends ProcessNotificationEvent, which traces an error and asserts on an unknown result type,
	 * then opens the trace scope for InvalidResponse.
	 */
	protected final String UNEXPECTED_RESULT_TAIL = new StringBuilder(" of proxy [ %s ] received unexpected Response result type [ %d ].\"").append(NL).append("                        , CEProxyAddress::ConvertAddressToPath(mProxy->GetProxyAddress()).GetBuffer()").append(NL).append("                        , static_cast<int>(result));").append(NL).append("            ASSERT(false);").append(NL).append("        }").append(NL).append("        break;").append(NL).append("    }").append(NL).append("}").append(NL).append(NL).append("/************************************************************************").append(NL).append(" * Error handling calls").append(NL).append(" ************************************************************************/").append(NL).append("DEF_TRACE_SCOPE(").toString();
	protected final String INVALID_RESPONSE_DECL = new StringBuilder("InvalidResponse);").append(NL).append("void ").toString();
	protected final String INVALID_RESPONSE_DEF = "::InvalidResponse( ";
	/**
	 * The emitted InvalidResponse logs a warning with the message name, its numeric value and the
	 * proxy path. It then passes the client class name and the ID to a CEClientBase handler.
	 */
	protected final String INVALID_RESPONSE_SIG_TAIL = new StringBuilder("::eMessageIDs InvalidRespId )").append(NL).append("{").append(NL).append("    TRACE_SCOPE(").toString();
	protected final String TRACE_WARN_INVALID_RESPONSE = new StringBuilder("InvalidResponse);").append(NL).append("    TRACE_WARN(\">>> There is an invalid response [ %s ] (value = [ %d ]) in client ").toString();
	protected final String INVALID_RESPONSE_ARGS = new StringBuilder(" with path [ %s ], which cannot be processed! Make error handling! <<<\"").append(NL).append("                    , ").toString();
	protected final String INVALID_RESPONSE_CALL = new StringBuilder("::GetString(InvalidRespId)").append(NL).append("                    , static_cast<unsigned int>(InvalidRespId)").append(NL).append("                    , CEProxyAddress::ConvertAddressToPath(mProxy->GetProxyAddress()).GetBuffer() );").append(NL).append("                    ").append(NL).append("    CEClientBase::ResponseInvalidNotImpelemnted(\"").toString();
	protected final String INVALID_RESPONSE_END = new StringBuilder("\", static_cast<unsigned int>(InvalidRespId));").append(NL).append("}").append(NL).append(NL).append("DEF_TRACE_SCOPE(").toString();
	protected final String INVALID_REQUEST_DECL = new StringBuilder("InvalidRequest);").append(NL).append("void ").toString();
	protected final String INVALID_REQUEST_DEF = "::InvalidRequest( ";
	protected final String INVALID_REQUEST_SIG_TAIL = new StringBuilder("::eMessageIDs InvalidReqId )").append(NL).append("{").append(NL).append("    TRACE_SCOPE(").toString();
	/**
	 * The emitted InvalidRequest logs a similar warning and then asserts.
	 */
	protected final String TRACE_WARN_INVALID_REQUEST = new StringBuilder("InvalidRequest);").append(NL).append("    TRACE_WARN(\">>> There is an invalid request [ %s ] (value = [ %d ]) in client ").toString();
	protected final String INVALID_REQUEST_ARGS = new StringBuilder(" with path [ %s ], which was not able to process! Make error handling! <<<\"").append(NL).append("                    , ").toString();
	protected final String INVALID_REQUEST_END = new StringBuilder("::GetString(InvalidReqId)").append(NL).append("                    , static_cast<unsigned int>(InvalidReqId)").append(NL).append("                    , CEProxyAddress::ConvertAddressToPath(mProxy->GetProxyAddress()).GetBuffer() );").append(NL).append("                    ").append(NL).append("    ASSERT(false);").append(NL).append("}").append(NL).append(NL).append("DEF_TRACE_SCOPE(").toString();
	protected final String REQUEST_FAILED_DECL = new StringBuilder("RequestFailed);").append(NL).append("void ").toString();
	protected final String REQUEST_FAILED_DEF = "::RequestFailed( ";
	/**
	 * The emitted RequestFailed receives the failed message ID and the result type. After logging,
	 * it either calls an entry of the failure table or falls back to InvalidRequest.
	 */
	protected final String REQUEST_FAILED_SIG_TAIL = new StringBuilder("::eMessageIDs FailureMsgId, NEService::eResultType FailureReason )").append(NL).append("{").append(NL).append("    TRACE_SCOPE(").toString();
	protected final String TRACE_WARN_REQUEST_FAILED = new StringBuilder("RequestFailed);").append(NL).append("    TRACE_WARN(\">>> The request [ %s ] (value = [ %d ]) in Proxy [ %s ] of ").toString();
	protected final String REQUEST_FAILED_ARGS = new StringBuilder(" failed with reason [ %s ]! Triggering appropriate request failed function! <<<\"").append(NL).append("                    , ").toString();
	/**
	 * REQUEST_FAILED_INDEX_HEAD through INDEX_CALL_TAIL are joined by the namespace each time. The
	 * emitted code starts index at MSG_ID_INVALID and maps a response ID to its request ID with
	 * GetRequestId. It turns a request ID into a table index with GET_REQ_INDEX and leaves any
	 * other ID at MSG_ID_INVALID. A valid index calls failureFunctions[index] with the reason; any
	 * other ID goes to InvalidRequest.
	 */
	protected final String REQUEST_FAILED_INDEX_HEAD = new StringBuilder("::GetString(FailureMsgId)").append(NL).append("                    , static_cast<unsigned int>(FailureMsgId)").append(NL).append("                    , CEProxyAddress::ConvertAddressToPath(mProxy->GetProxyAddress()).GetBuffer()").append(NL).append("                    , NEService::GetString(FailureReason) );").append(NL).append("                    ").append(NL).append("    unsigned int index = static_cast<unsigned int>(").toString();
	protected final String INDEX_MSG_INVALID_TAIL = new StringBuilder("::MSG_ID_INVALID);").append(NL).append("    index = static_cast<unsigned int>( NEService::IsResponseId(static_cast<unsigned int>(FailureMsgId)) ? ").toString();
	protected final String INDEX_REQUEST_TAIL = new StringBuilder("::GetRequestId(FailureMsgId) : FailureMsgId);").append(NL).append("    index = NEService::IsRequestId(index)  ? GET_REQ_INDEX(index) : static_cast<unsigned int>(").toString();
	protected final String INDEX_CHECK_HEAD = new StringBuilder("::MSG_ID_INVALID);").append(NL).append(NL).append("    if ( index != static_cast<unsigned int>(").toString();
	protected final String INDEX_CALL_HEAD = new StringBuilder("::MSG_ID_INVALID) )").append(NL).append("    {").append(NL).append("        (this->*").toString();
	/**
	 * Ends RequestFailed and opens the attribute notifications banner. REQUEST_FAILED_NO_REQUESTS
	 * ends the same way, so the text after it matches in both branches.
	 */
	protected final String INDEX_CALL_TAIL = new StringBuilder("::failureFunctions[index])( FailureReason );").append(NL).append("    }").append(NL).append("    else").append(NL).append("    {").append(NL).append("        InvalidRequest( FailureMsgId );").append(NL).append("    }").append(NL).append("}").append(NL).append(NL).append("/************************************************************************").append(NL).append(" * Attribute notifications").append(NL).append(" ************************************************************************/").append(NL).toString();
	/**
	 * The end of the emitted RequestFailed of a service without requests, which has no
	 * failureFunctions table: every failure goes to InvalidRequest.
	 */
	protected final String REQUEST_FAILED_NO_REQUESTS = new StringBuilder("::GetString(FailureMsgId)").append(NL).append("                    , static_cast<unsigned int>(FailureMsgId)").append(NL).append("                    , CEProxyAddress::ConvertAddressToPath(mProxy->GetProxyAddress()).GetBuffer()").append(NL).append("                    , NEService::GetString(FailureReason) );").append(NL).append("                    ").append(NL).append("    InvalidRequest( FailureMsgId );").append(NL).append("}").append(NL).append(NL).append("/************************************************************************").append(NL).append(" * Attribute notifications").append(NL).append(" ************************************************************************/").append(NL).toString();
	/**
	 * A line break followed by "void ". It starts every default stub emitted after RequestFailed,
	 * including the request, response and broadcast stubs.
	 */
	protected final String ATTRIBUTE_NOTIFICATION_SEP = new StringBuilder(NL).append("void ").toString();
	protected final String ON_PREFIX = "::On";
	protected final String UPDATE_PARAM_HEAD = "Update( const ";
	protected final String UPDATE_PARAM_COMMENT = " & /* ";
	protected final String UPDATE_NOT_IMPL_HEAD = new StringBuilder(" */, NEService::eDataStateType /* state */ )").append(NL).append("{").append(NL).append("    CEClientBase::OnUpdateNotImplemented( \"").toString();
	/**
	 * UNSIGNED_CAST and MESSAGE_ID_END close the client name string, pass the message ID cast to
	 * unsigned int, and close the stub's body.
	 */
	protected final String UNSIGNED_CAST    = "\", static_cast<unsigned int>(";
	protected final String MESSAGE_ID_END   = new StringBuilder(") );").append(NL).append("}").append(NL).toString();
	protected final String NOTIFICATION_SECTION = new StringBuilder(NL).append("/************************************************************************").append(NL).append(" * Request failure / Response and Broadcast notifications").append(NL).append(" ************************************************************************/").append(NL).append(" ").toString();
	/**
	 * Tail of the request stub signature. The request name plus "Failed" gives the same function
	 * names that fill the failure table.
	 */
	protected final String REQUEST_FAILED_NOT_IMPL_HEAD = new StringBuilder("Failed( NEService::eResultType /* FailureReason */ )").append(NL).append("{").append(NL).append("    CEClientBase::RequestFailedNotImplemented( \"").toString();
	/**
	 * Response stubs and broadcast stubs share the signature close; only the CEClientBase call in
	 * the body differs.
	 */
	protected final String RESPONSE_NOT_IMPL_HEAD = new StringBuilder(" )").append(NL).append("{").append(NL).append("    CEClientBase::ResponseNotImplemented( \"").toString();
	protected final String BROADCAST_NOT_IMPL_HEAD = new StringBuilder(" )").append(NL).append("{").append(NL).append("    CEClientBase::BroadcastNotImplemented( \"").toString();
	/**
	 * END_GENERATE and END_FILE_SUFFIX surround the source file name in a closing banner that
	 * matches the opening one.
	 */
	protected final String END_GENERATE = new StringBuilder(NL).append(NL).append("//////////////////////////////////////////////////////////////////////////").append(NL).append("// End generate ").toString();
	protected final String END_FILE_SUFFIX = new StringBuilder(" file").append(NL).append("//////////////////////////////////////////////////////////////////////////").toString();
	
	////////////////////////////////////////////////////////////////////////
	// Generator Template members
	////////////////////////////////////////////////////////////////////////
	
	/**
	 * The logger class
	 */
	protected CMFLogger     mLogger = null;
	
	////////////////////////////////////////////////////////////////////////
	// Class methods
	////////////////////////////////////////////////////////////////////////

	/**
	 * Returns the description of the element
	 * @param       elem IMFElement instance
	 * @return      Returns description of the element. If element does not have descirption, returns missed description message
	 */
	public String getDescription( IMFElement elem )
	{
		// An empty description is replaced by the fixed text "DESCRIPTION MISSED"; any other text
		// is returned unchanged.
		String description = elem.getDescription( );
		return description.isEmpty( ) ? "DESCRIPTION MISSED" : description;
	}
	/** Overrides generation template method */
	@Override
	public String generate( Object _argument )
	{
		// The whole C++ source is built in this one buffer and returned as the method's result.
		StringBuffer stringBuffer = new StringBuffer( );
		// A new logger bound to this class is created on each call and stored in mLogger.
		mLogger = new CMFLogger( GenerateServiceClientSource.class );
		
		// The argument must be a CMFServiceInterfaceGenerator and its document a
		// CMFServiceInterfaceDocument; any other type makes the cast throw ClassCastException.
		CMFServiceInterfaceGenerator siGen = (CMFServiceInterfaceGenerator)_argument;
		CMFServiceInterfaceDocument  doc   = (CMFServiceInterfaceDocument)siGen.getDocument( );
		
		CMFDate date    = siGen.getNow( );
		
		//////////////////////////////////////////////////////////////////////////
		// specific generation variables
		final CMFAlign                      align           = new CMFAlign( doc, CMFAbstractDataType.eVariant.VariantCpp, NL );
		
		// The overview, attribute list and method list are cast to their service interface types.
		// The three method lists below drive the failure table, the RESULT_OK switch and the
		// default stubs.
		final CMFSIOverview                 siOverview      = (CMFSIOverview)doc.getDocumentOverview( );
		final CMFSIAttributeList            ListAttributes  = (CMFSIAttributeList)doc.getAttributeList( );
		final CMFSIMethodList               ListMethods     = (CMFSIMethodList)doc.getMethodList( );
		final ArrayList<CMFRequestMethod>   ListRequests    = ListMethods.getRequestList( );
		final ArrayList<CMFResponseMethod>  ListResponses   = ListMethods.getResponseList( );
		final ArrayList<CMFInformationMethod>ListBroadcasts  = ListMethods.getBroadcastList( );

		final String ServiceName                            = siOverview.getServiceName( );

		// Namespace qualifies eMessageIDs, GetString, GetRequestId, MSG_ID_INVALID and
		// failureFunctions in the emitted code. ClientClass and ProxyClass are inserted into most
		// of the fragments.
		final String Namespace                              = siGen.getNamespace( );
		
		final String HeaderFile                             = siGen.getClientHeader( );
		final String SourceFile                             = siGen.getClientSource( );
		final String ProxyClass                             = siGen.getProxy( );
		final String ClientClass                            = siGen.getClient( );
		
		// Derived from the header file name with '_' as separator. It is the prefix of every
		// DEF_TRACE_SCOPE and TRACE_SCOPE name, which keeps each declaration and its use
		// identical.
		final String scope                                  = CMFFile.makeScope( HeaderFile, '_' );
		
		// Shared by the separator loops below; each loop sets it before its first use.
		String comma = "";
		// Relative include prefix placed in front of each of the three library headers.
		final String AregSdkHeaders = "areg/src/";
		//////////////////////////////////////////////////////////////////////////
		
		stringBuffer.append( BEGIN_GENERATE );
		// The appends follow output order exactly. Each constant ends where the next value goes,
		// so moving or dropping a single append breaks the emitted C++.
		stringBuffer.append( SourceFile );
		stringBuffer.append( COPYRIGHT_START );
		stringBuffer.append( date.year( ) );
		stringBuffer.append( CREATED_BY );
		stringBuffer.append( ServiceName );
		stringBuffer.append( GENERATED_AT );
		stringBuffer.append( date.formatted( ) );
		stringBuffer.append( FILE_NAME );
		stringBuffer.append( SourceFile );
		stringBuffer.append( INGROUP );
		stringBuffer.append( ServiceName );
		stringBuffer.append( BRIEF );
		stringBuffer.append( ServiceName );
		stringBuffer.append( INCLUDE_HEADER_START );
		stringBuffer.append( HeaderFile );
		stringBuffer.append( INCLUDE_SECOND );
		// next part is include header files of areg sdk. Path is hard coded.
		stringBuffer.append( AregSdkHeaders );
		stringBuffer.append( INCLUDE_THREAD );
		stringBuffer.append( AregSdkHeaders );
		stringBuffer.append( INCLUDE_COMPONENT );
		stringBuffer.append( AregSdkHeaders );
		stringBuffer.append( INCLUDE_TRACE_NAMESPACE );
		stringBuffer.append( Namespace );
		stringBuffer.append( FAILURE_INIT_OPEN );

		// The typedef and the failureFunctions table are emitted only when there are requests. The
		// RequestFailed branch near the end tests the same condition, and the two must stay in
		// step so the emitted code only refers to a table that exists.
		if ( ListRequests.isEmpty( ) == false )
		{
			stringBuffer.append( TYPEDEF_FAILURE_START );
			stringBuffer.append( ClientClass );
			stringBuffer.append( FAILURE_FUNCS_DECL );
			// The first entry gets two spaces and each later entry gets ", ", so the entries line
			// up. For requests Start and Stop of client C the lines are "  &C::StartFailed" and ",
			// &C::StopFailed"; a single request gets no padding.
			comma = ListRequests.size( ) > 1 ? "  " : "";
			// The table follows the order of ListRequests. The emitted RequestFailed calls entries
			// by position, so the order of this list decides which handler a failed request
			// reaches.
			for ( CMFRequestMethod method : ListRequests)
			{
				stringBuffer.append( FAILURE_ENTRY_PREFIX );
				stringBuffer.append( comma );
				stringBuffer.append( AMPERSAND );
				stringBuffer.append( ClientClass );
				stringBuffer.append( SCOPE_OPERATOR );
				stringBuffer.append( method.getInterfaceName( ) );
				stringBuffer.append( FAILED_SUFFIX );
				comma = ", ";
			}
		}
		stringBuffer.append( FAILURE_TABLE_END );
		stringBuffer.append( ClientClass );
		stringBuffer.append( CLASS_IMPL_HEADER );
		stringBuffer.append( NEWLINE );
		// Three constructors follow, one per owner kind. Each ends with the proxy class name and
		// its CreateProxy tail.
		stringBuffer.append( ClientClass );
		stringBuffer.append( SCOPE_OPERATOR );
		stringBuffer.append( ClientClass );
		stringBuffer.append( CTOR_STRING_THREAD );
		stringBuffer.append( ProxyClass );
		stringBuffer.append( CREATE_PROXY_STRING_END );
		stringBuffer.append( NEWLINE );
		stringBuffer.append( ClientClass );
		stringBuffer.append( SCOPE_OPERATOR );
		stringBuffer.append( ClientClass );
		stringBuffer.append( CTOR_DISPATCHER_THREAD );
		stringBuffer.append( ProxyClass );
		stringBuffer.append( CREATE_PROXY_STRING_END );
		stringBuffer.append( NEWLINE );
		stringBuffer.append( ClientClass );
		stringBuffer.append( SCOPE_OPERATOR );
		stringBuffer.append( ClientClass );
		stringBuffer.append( CTOR_COMPONENT );
		stringBuffer.append( ProxyClass );
		stringBuffer.append( CREATE_PROXY_COMPONENT_END );
		stringBuffer.append( NEWLINE );
		// Emits "Client::~Client( void )" followed by the destructor body.
		stringBuffer.append( ClientClass );
		stringBuffer.append( DESTRUCTOR_PREFIX );
		stringBuffer.append( ClientClass );
		stringBuffer.append( DESTRUCTOR_BODY_OPERATIONS );
		// From here on, many fragments end with the return type or the macro opener of the next
		// emitted function. Each following class-name append therefore starts the next definition.
		stringBuffer.append( ClientClass );
		stringBuffer.append( RECREATE_PROXY_BODY );
		// Here the entry prefix serves as the eight-space indent for the newProxy declaration.
		stringBuffer.append( FAILURE_ENTRY_PREFIX );
		stringBuffer.append( ProxyClass );
		stringBuffer.append( NEW_PROXY_DECL );
		stringBuffer.append( ProxyClass );
		stringBuffer.append( RECREATE_PROXY_TAIL );
		stringBuffer.append( ClientClass );
		stringBuffer.append( GET_DISPATCHER_THREAD_HEAD );
		stringBuffer.append( ProxyClass );
		stringBuffer.append( GET_DISPATCHER_THREAD_TAIL );
		stringBuffer.append( ClientClass );
		stringBuffer.append( CLEAR_ALL_NOTIFICATIONS );
		// Each trace scope name is the scope prefix followed directly by the function name, both
		// in DEF_TRACE_SCOPE and in the TRACE_SCOPE inside that function.
		stringBuffer.append( scope );
		stringBuffer.append( TRACE_SCOPE_SERVICE_CONNECTED );
		stringBuffer.append( ClientClass );
		stringBuffer.append( SERVICE_CONNECTED_HEAD );
		stringBuffer.append( scope );
		stringBuffer.append( SERVICE_CONNECTED_BODY );
		stringBuffer.append( ClientClass );
		stringBuffer.append( NOTIFY_ON_PREFIX );
		stringBuffer.append( Namespace );
		stringBuffer.append( NOTIFY_ON_BODY );
		stringBuffer.append( scope );
		stringBuffer.append( TRACE_SCOPE_PROCESS_NOTIFICATION );
		stringBuffer.append( ClientClass );
		stringBuffer.append( PROCESS_NOTIFICATION_HEAD );
		// The namespace is written twice: once as the type of msgId and once inside the
		// static_cast to that type.
		stringBuffer.append( INDENT );
		stringBuffer.append( Namespace );
		stringBuffer.append( MSG_ID_DECL_PREFIX );
		stringBuffer.append( Namespace );
		stringBuffer.append( PROCESS_NOTIFICATION_SWITCH );
		
		// Without attributes no inner switch is emitted. The data OK and data invalid labels then
		// fall through to the break at the start of RESULT_OK_CASE.
		if (ListAttributes.isEmpty( ) == false)
		{
			stringBuffer.append( ATTRIBUTE_CASES_HEAD );

			// One case per attribute, in list order, keyed by the message ID that
			// getMessageId(true) returns.
			for (CMFAttributeElement attr : ListAttributes)
			{
				stringBuffer.append( CASE_PREFIX );
				stringBuffer.append( attr.getMessageId( true ) );
				stringBuffer.append( ATTRIBUTE_CASE_BODY );
				stringBuffer.append( align.getTypeName( attr ) );
				stringBuffer.append( REF_SEPARATOR );
				stringBuffer.append( attr.getName( ) );
				stringBuffer.append( GET_ASSIGN );
				stringBuffer.append( attr.getName( ) );
				stringBuffer.append( ON_UPDATE_CALL_PREFIX );
				stringBuffer.append( attr.getName( ) );
				stringBuffer.append( ON_UPDATE_CALL );
				stringBuffer.append( attr.getName( ) );
				stringBuffer.append( ATTRIBUTE_CASE_END );
			}
		
			// The default attribute case traces an error with the client name and proxy path, then
			// asserts.
			stringBuffer.append( DEFAULT_ATTRIBUTE_HEAD );
			stringBuffer.append( scope );
			stringBuffer.append( TRACE_ERR_UNEXPECTED_ATTR );
			stringBuffer.append( ClientClass );
			stringBuffer.append( UNEXPECTED_ATTR_TAIL );
		}

		stringBuffer.append( RESULT_OK_CASE );
		
		// The RESULT_OK switch is emitted when there is at least one response or broadcast. With
		// neither, RESULT_OK only breaks.
		if (ListResponses.isEmpty( ) == false || ListBroadcasts.isEmpty( ) == false )
		{
			stringBuffer.append( RESPONSE_CASES_HEAD );

			for ( CMFResponseMethod method : ListResponses )
			{
				final ArrayList<CMFParamElement> listParams = method.getParameterList( );
				
				stringBuffer.append( CASE_PREFIX );
				stringBuffer.append( method.getMessageId(true) );
				stringBuffer.append( CASE_OPEN );
				// args collects the parameter names for the handler call, while the loop emits one
				// typed const reference per parameter, read from the proxy. For parameters a and b
				// the call becomes Name( a, b ).
				StringBuilder args = new StringBuilder("");
				
				// Reset for each method so that the first name has no leading separator.
				comma = "";
				for ( CMFParamElement param : listParams )
				{
					args.append( comma ).append( param.getName( ) );
					comma = ", ";
					
					stringBuffer.append( PARAM_DECL_HEAD );
					stringBuffer.append( align.getTypeName( param ) );
					stringBuffer.append( REF_SEPARATOR );
					stringBuffer.append( param.getName( ) );
					stringBuffer.append( GET_PARAM_ASSIGN );
					stringBuffer.append( param.getName( ) );
					stringBuffer.append( GET_PARAM_END );
				}

				stringBuffer.append( CALL_INDENT );
				stringBuffer.append( method.getInterfaceName( ) );
				stringBuffer.append( CALL_OPEN );
				stringBuffer.append( args.toString( ) );
				stringBuffer.append( CALL_END );
			}
			
			// Broadcast cases use the same getter-and-call pattern as responses, so they share the
			// PARAM_ and CALL_ fragments.
			stringBuffer.append( BROADCAST_HEADER );
			
			for ( CMFInformationMethod method : ListBroadcasts )
			{
				final ArrayList<CMFParamElement> listParams = method.getParameterList( );
				
				stringBuffer.append( CASE_PREFIX );
				stringBuffer.append( method.getMessageId(true) );
				stringBuffer.append( CASE_OPEN );
				StringBuilder args = new StringBuilder("");
				
				comma = "";
				for ( CMFParamElement param : listParams )
				{
					args.append( comma ).append( param.getName( ) );
					comma = ", ";
					
					stringBuffer.append( PARAM_DECL_HEAD );
					stringBuffer.append( align.getTypeName( param ) );
					stringBuffer.append( REF_SEPARATOR );
					stringBuffer.append( param.getName( ) );
					stringBuffer.append( GET_PARAM_ASSIGN );
					stringBuffer.append( param.getName( ) );
					stringBuffer.append( GET_PARAM_END );
				}

				stringBuffer.append( CALL_INDENT );
				stringBuffer.append( method.getInterfaceName( ) );
				stringBuffer.append( CALL_OPEN );
				stringBuffer.append( args.toString( ) );
				stringBuffer.append( CALL_END );
			}
			
			// Closes the response/broadcast switch with an error trace and an assert for unknown
			// response IDs.
			stringBuffer.append( DEFAULT_ATTRIBUTE_HEAD );
			stringBuffer.append( scope );
			stringBuffer.append( TRACE_ERR_UNEXPECTED_ATTR );
			stringBuffer.append( ClientClass );
			stringBuffer.append( UNEXPECTED_RESPONSE_TAIL );
		}
		
		// Emitted in every case: the default branch for unknown result types, which also closes
		// ProcessNotificationEvent.
		stringBuffer.append( DEFAULT_RESULT_HEAD );
		stringBuffer.append( scope );
		stringBuffer.append( TRACE_ERR_RESULT );
		stringBuffer.append( ClientClass );
		stringBuffer.append( UNEXPECTED_RESULT_TAIL );
		// InvalidResponse, InvalidRequest and RequestFailed are emitted whatever the lists
		// contain.
		stringBuffer.append( scope );
		stringBuffer.append( INVALID_RESPONSE_DECL );
		stringBuffer.append( ClientClass );
		stringBuffer.append( INVALID_RESPONSE_DEF );
		stringBuffer.append( Namespace );
		stringBuffer.append( INVALID_RESPONSE_SIG_TAIL );
		stringBuffer.append( scope );
		stringBuffer.append( TRACE_WARN_INVALID_RESPONSE );
		stringBuffer.append( ClientClass );
		stringBuffer.append( INVALID_RESPONSE_ARGS );
		stringBuffer.append( Namespace );
		stringBuffer.append( INVALID_RESPONSE_CALL );
		stringBuffer.append( ClientClass );
		stringBuffer.append( INVALID_RESPONSE_END );
		stringBuffer.append( scope );
		stringBuffer.append( INVALID_REQUEST_DECL );
		stringBuffer.append( ClientClass );
		stringBuffer.append( INVALID_REQUEST_DEF );
		stringBuffer.append( Namespace );
		stringBuffer.append( INVALID_REQUEST_SIG_TAIL );
		stringBuffer.append( scope );
		stringBuffer.append( TRACE_WARN_INVALID_REQUEST );
		stringBuffer.append( ClientClass );
		stringBuffer.append( INVALID_REQUEST_ARGS );
		stringBuffer.append( Namespace );
		stringBuffer.append( INVALID_REQUEST_END );
		stringBuffer.append( scope );
		stringBuffer.append( REQUEST_FAILED_DECL );
		stringBuffer.append( ClientClass );
		stringBuffer.append( REQUEST_FAILED_DEF );
		stringBuffer.append( Namespace );
		stringBuffer.append( REQUEST_FAILED_SIG_TAIL );
		stringBuffer.append( scope );
		stringBuffer.append( TRACE_WARN_REQUEST_FAILED );
		stringBuffer.append( ClientClass );
		stringBuffer.append( REQUEST_FAILED_ARGS );
		// This namespace qualifies the GetString call that begins whichever tail is chosen below.
		stringBuffer.append( Namespace );
		// Without requests there is no failureFunctions table to index.
		if ( ListRequests.isEmpty( ) )
		{
			stringBuffer.append( REQUEST_FAILED_NO_REQUESTS );
		}
		else
		{
			// The five namespace appends that follow qualify, in this order, MSG_ID_INVALID,
			// GetRequestId, MSG_ID_INVALID, MSG_ID_INVALID and failureFunctions.
			stringBuffer.append( REQUEST_FAILED_INDEX_HEAD );
			stringBuffer.append( Namespace );
			stringBuffer.append( INDEX_MSG_INVALID_TAIL );
			stringBuffer.append( Namespace );
			stringBuffer.append( INDEX_REQUEST_TAIL );
			stringBuffer.append( Namespace );
			stringBuffer.append( INDEX_CHECK_HEAD );
			stringBuffer.append( Namespace );
			stringBuffer.append( INDEX_CALL_HEAD );
			stringBuffer.append( Namespace );
			stringBuffer.append( INDEX_CALL_TAIL );
		}

		// Emits one default OnXUpdate stub per attribute, matching the calls in the attribute
		// switch. Each stub reports through CEClientBase that the update handler is not
		// implemented.
		for (CMFAttributeElement attr : ListAttributes)
		{
			stringBuffer.append( ATTRIBUTE_NOTIFICATION_SEP );
			stringBuffer.append( ClientClass );
			stringBuffer.append( ON_PREFIX );
			stringBuffer.append( attr.getName( ) );
			stringBuffer.append( UPDATE_PARAM_HEAD );
			stringBuffer.append( align.getTypeName( attr ) );
			stringBuffer.append( UPDATE_PARAM_COMMENT );
			stringBuffer.append( attr.getName( ) );
			stringBuffer.append( UPDATE_NOT_IMPL_HEAD );
			stringBuffer.append( ClientClass );
			stringBuffer.append( UNSIGNED_CAST );
			stringBuffer.append( attr.getMessageId( true ) );
			stringBuffer.append( MESSAGE_ID_END );
		}

		// Banner for the request-failure, response and broadcast stubs; it is emitted even when
		// all three lists are empty.
		stringBuffer.append( NOTIFICATION_SECTION );

		// Emits one XFailed stub per request; these are the functions the failure table points to.
		for ( CMFRequestMethod method : ListRequests )
		{
			stringBuffer.append( ATTRIBUTE_NOTIFICATION_SEP );
			stringBuffer.append( ClientClass );
			stringBuffer.append( SCOPE_OPERATOR );
			stringBuffer.append( method.getInterfaceName( ) );
			stringBuffer.append( REQUEST_FAILED_NOT_IMPL_HEAD );
			stringBuffer.append( ClientClass );
			stringBuffer.append( UNSIGNED_CAST );
			stringBuffer.append( method.getMessageId( true ) );
			stringBuffer.append( MESSAGE_ID_END );
		}
		
		for ( CMFResponseMethod method : ListResponses )
		{
			final ArrayList<CMFParamElement> listParams = method.getParameterList( );
			final StringBuilder params = new StringBuilder(listParams.isEmpty( ) ? "void" : "");
			comma = "";
			
			for (CMFParamElement param : listParams)
			{
				params.append( comma ).append( "const " ).append( align.getTypeName( param ) ).append( UPDATE_PARAM_COMMENT ).append( param.getName( ) ).append( " */" );
				comma = ", ";
			}

			stringBuffer.append( ATTRIBUTE_NOTIFICATION_SEP );
			stringBuffer.append( ClientClass );
			stringBuffer.append( SCOPE_OPERATOR );
			stringBuffer.append( method.getInterfaceName( ) );
			stringBuffer.append( "( " );
			stringBuffer.append( params.toString( ) );
			stringBuffer.append( RESPONSE_NOT_IMPL_HEAD );
			stringBuffer.append( ClientClass );
			stringBuffer.append( UNSIGNED_CAST );
			stringBuffer.append( method.getMessageId( true ) );
			stringBuffer.append( MESSAGE_ID_END );
		}
		
		// Broadcast stubs are built the same way as response stubs but report through the
		// broadcast handler of CEClientBase.
		for ( CMFInformationMethod method : ListBroadcasts )
		{
			final ArrayList<CMFParamElement> listParams = method.getParameterList( );
			final StringBuilder params = new StringBuilder(listParams.isEmpty( ) ? "void" : "");
			comma = "";
			
			for (CMFParamElement param : listParams)
			{
				params.append( comma ).append( "const " ).append( align.getTypeName( param ) ).append( UPDATE_PARAM_COMMENT ).append( param.getName( ) ).append( " */" );
				comma = ", ";
			}

			stringBuffer.append( ATTRIBUTE_NOTIFICATION_SEP );
			stringBuffer.append( ClientClass );
			stringBuffer.append( SCOPE_OPERATOR );
			stringBuffer.append( method.getInterfaceName( ) );
			stringBuffer.append( "( " );
			stringBuffer.append( params.toString( ) );
			stringBuffer.append( BROADCAST_NOT_IMPL_HEAD );
			stringBuffer.append( ClientClass );
			stringBuffer.append( UNSIGNED_CAST );
			stringBuffer.append( method.getMessageId( true ) );
			stringBuffer.append( MESSAGE_ID_END );
		}
		
		// A closing banner and a final line break end the generated file.
		stringBuffer.append( END_GENERATE );
		stringBuffer.append( SourceFile );
		stringBuffer.append( END_FILE_SUFFIX );
		stringBuffer.append( NEWLINE );
		
		return stringBuffer.toString( );
	}
}
