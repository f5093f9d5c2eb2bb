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

/******************************************************************************
 * Contains generate stub class source code of the service interface.
 * 
 * File name: Stub class source code.<br>
 * File extension: .cpp
 * ****************************************************************************/
public class GenerateServiceStubSource implements IMFTemplateGenerator
{
  /**
   * @generated
   */
  protected static String nl;

  /**
   * @generated
   */
  public static synchronized GenerateServiceStubSource create( String lineSeparator )
  {
    nl = lineSeparator;
    GenerateServiceStubSource result = new GenerateServiceStubSource();
    nl = null;
    return result;
  }

  /**
   * @generated
   */
  public final String NL = nl == null ? (System.getProperties().getProperty( "line.separator" )) : nl;

//////////////////////////////////////////////////////////////////////////
//
// This is a source template for service stub implementation
//
//////////////////////////////////////////////////////////////////////////
  /**
   * @generated
   */
  protected final String TEXT_1 = "//////////////////////////////////////////////////////////////////////////" + NL + "// Begin generate ";
  /**
   * @generated
   */
  protected final String TEXT_2 = " file" + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "/************************************************************************"
      + NL + " * (c) copyright    ";
  /**
   * @generated
   */
  protected final String TEXT_3 = NL + " *                  Create by Acme code generator tool from source ";
  /**
   * @generated
   */
  protected final String TEXT_4 = "." + NL + " * Generated at     ";
  /**
   * @generated
   */
  protected final String TEXT_5 = NL + " ************************************************************************/" + NL + NL + "/************************************************************************" + NL + " * \\file     "
      + "       ";
  /**
   * @generated
   */
  protected final String TEXT_6 = NL + " * \\ingroup         ";
  /**
   * @generated
   */
  protected final String TEXT_7 = " Service Interface" + NL + " * \\brief           This is an automatic generated code of ";
  /**
   * @generated
   */
  protected final String TEXT_8 = " Service Interface Stub class implementation." + NL + " ************************************************************************/" + NL + NL + "/************************************************************************" + NL + " * Includes"
      + NL + " ************************************************************************/" + NL + "#include \"";
  /**
   * @generated
   */
  protected final String TEXT_9 = "\"" + NL + "#include \"";
  /**
   * @generated
   */
  protected final String TEXT_10 = "\"" + NL + NL + "#include \"";
  /**
   * @generated
   */
  protected final String TEXT_11 = "component/CEServiceResponseEvent.hpp\"" + NL + "#include \"";
  /**
   * @generated
   */
  protected final String TEXT_12 = "base/CEThread.hpp\"" + NL + "#include \"";
  /**
   * @generated
   */
  protected final String TEXT_13 = "trace/GETrace.h\"" + NL + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "// ";
  /**
   * @generated
   */
  protected final String TEXT_14 = " class implementation" + NL + "//////////////////////////////////////////////////////////////////////////" + NL + NL + "//////////////////////////////////////////////////////////////////////////"
      + NL + "// Constructor / Destructor" + NL + "//////////////////////////////////////////////////////////////////////////";
  /**
   * @generated
   */
  protected final String TEXT_15 = NL;
  /**
   * @generated
   */
  protected final String TEXT_16 = "::";
  /**
   * @generated
   */
  protected final String TEXT_17 = "( CEComponent & masterComp )" + NL + "    : CEStubBase    ( masterComp, ";
  /**
   * @generated
   */
  protected final String TEXT_18 = "::CreateInterfaceData() )" + NL + "    ";
  /**
   * @generated
   */
  protected final String TEXT_19 = NL + "    , ";
  /**
   * @generated
   */
  protected final String TEXT_20 = "( NEService::DATA_UNAVAILABLE )" + NL + "    ";
  /**
   * @generated
   */
  protected final String TEXT_21 = NL + "{" + NL + "    ; // do nothing" + NL + "}" + NL;
  /**
   * @generated
   */
  protected final String TEXT_22 = "::~";
  /**
   * @generated
   */
  protected final String TEXT_23 = "( void )" + NL + "{" + NL + "    ; // do nothing" + NL + "}" + NL + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "// Operations"
      + NL + "//////////////////////////////////////////////////////////////////////////" + NL + NL + "void ";
  /**
   * @generated
   */
  protected final String TEXT_24 = "::UnlockAllRequests( void )" + NL + "{" + NL + "    CEStubBase::CancelAllRequests( );" + NL + "}" + NL + NL + "//////////////////////////////////////////////////////////////////////////" + NL + "// Overrides"
      + NL + "//////////////////////////////////////////////////////////////////////////" + NL + NL + "void ";
  /**
   * @generated
   */
  protected final String TEXT_25 = "::ProcessStubEvent( CEStubEvent & eventElem )" + NL + "{" + NL + "    ; // do nothing" + NL + "}" + NL + NL + "void ";
  /**
   * @generated
   */
  protected final String TEXT_26 = "::ProcessGenericEvent( CEEvent & eventElem )" + NL + "{" + NL + "    ; // do nothing" + NL + "}" + NL + NL + "DEF_TRACE_SCOPE(";
  /**
   * @generated
   */
  protected final String TEXT_27 = "StartupServiceInterface);" + NL + "void ";
  /**
   * @generated
   */
  protected final String TEXT_28 = "::StartupServiceInterface( CEComponent & holder )" + NL + "{" + NL + "    TRACE_SCOPE(";
  /**
   * @generated
   */
  protected final String TEXT_29 = "StartupServiceInterface);" + NL + "    ";
  /**
   * @generated
   */
  protected final String TEXT_30 = NL + "    ";
  /**
   * @generated
   */
  protected final String TEXT_31 = "::AddListener( static_cast<IEEventConsumer &>(self()), CEThread::GetCurrentThreadName() );";
  /**
   * @generated
   */
  protected final String TEXT_32 = "::AddListener( static_cast<IEEventConsumer &>(self()), CEThread::GetCurrentThreadName() );"
      + NL
      + "    CEStubBase::StartupServiceInterface( holder );"
      + NL
      + NL
      + "    TRACE_DBG(\"The Stub Service [ %s ] of component with role name [ %s ] has been started and is available ...\", mAddress.GetServiceName().GetBuffer(), mAddress.GetRoleName().GetBuffer());"
      + NL + "}" + NL + NL + "DEF_TRACE_SCOPE(";
  /**
   * @generated
   */
  protected final String TEXT_33 = "ShutdownServiceIntrface);" + NL + "void ";
  /**
   * @generated
   */
  protected final String TEXT_34 = "::ShutdownServiceIntrface( CEComponent & holder )" + NL + "{" + NL + "    TRACE_SCOPE(";
  /**
   * @generated
   */
  protected final String TEXT_35 = "ShutdownServiceIntrface);"
      + NL
      + "    TRACE_DBG(\"The Stub Service [ %s ] of component with role name [ %s ] is shutting down and not available anymore ...\", mAddress.GetServiceName().GetBuffer(), mAddress.GetRoleName().GetBuffer());"
      + NL + "    ";
  /**
   * @generated
   */
  protected final String TEXT_36 = "::RemoveListener( static_cast<IEEventConsumer &>(self()), CEThread::GetCurrentThreadName() );";
  /**
   * @generated
   */
  protected final String TEXT_37 = "::RemoveListener( static_cast<IEEventConsumer &>(self()), CEThread::GetCurrentThreadName() );" + NL + "    CEStubBase::ShutdownServiceIntrface( holder );" + NL + "}" + NL + NL
      + "unsigned int ";
  /**
   * @generated
   */
  protected final String TEXT_38 = "::GetNumberOfRequests( void ) const" + NL + "{" + NL + "    return ";
  /**
   * @generated
   */
  protected final String TEXT_39 = "::NumberofRequests;" + NL + "}" + NL + NL + "unsigned int ";
  /**
   * @generated
   */
  protected final String TEXT_40 = "::GetNumberOfResponses( void ) const" + NL + "{" + NL + "    return ";
  /**
   * @generated
   */
  protected final String TEXT_41 = "::NumberofResponses;" + NL + "}" + NL + NL + "unsigned int ";
  /**
   * @generated
   */
  protected final String TEXT_42 = "::GetNumberOfAttributes( void ) const" + NL + "{" + NL + "    return ";
  /**
   * @generated
   */
  protected final String TEXT_43 = "::NumberofAttributes;" + NL + "}" + NL + NL + "const unsigned int * ";
  /**
   * @generated
   */
  protected final String TEXT_44 = "::GetRequestIds( void ) const" + NL + "{" + NL + "    return reinterpret_cast<const unsigned int *>(";
  /**
   * @generated
   */
  protected final String TEXT_45 = "::RequestIds);" + NL + "}" + NL + NL + "const unsigned int * ";
  /**
   * @generated
   */
  protected final String TEXT_46 = "::GetResponseIds( void ) const" + NL + "{" + NL + "    return reinterpret_cast<const unsigned int *>(";
  /**
   * @generated
   */
  protected final String TEXT_47 = "::ResponseIds);" + NL + "}" + NL + NL + "const unsigned int * ";
  /**
   * @generated
   */
  protected final String TEXT_48 = "::GetAttributeIds( void ) const" + NL + "{" + NL + "    return reinterpret_cast<const unsigned int *>(";
  /**
   * @generated
   */
  protected final String TEXT_49 = "::AttributeIds);" + NL + "}" + NL + NL + "CEResponseEvent * ";
  /**
   * @generated
   */
  protected final String TEXT_50 = "::CreateResponseEvent( const CEProxyAddress & proxy, unsigned int msgId, NEService::eResultType result, const CEEventDataStream & data ) const"
      + NL
      + "{"
      + NL
      + "    return (data.IsEmpty() == false ? DEBUG_NEW ";
  /**
   * @generated
   */
  protected final String TEXT_51 = "(data, proxy, result, msgId) : DEBUG_NEW ";
  /**
   * @generated
   */
  protected final String TEXT_52 = "(proxy, result, msgId));" + NL + "}" + NL + NL + "CERemoteRequestEvent * ";
  /**
   * @generated
   */
  protected final String TEXT_53 = "::CreateRemoteServiceRequestEvent( const IEInStream & stream ) const" + NL + "{";
  /**
   * @generated
   */
  protected final String TEXT_54 = NL + "    return static_cast<CERemoteRequestEvent *>( DEBUG_NEW ";
  /**
   * @generated
   */
  protected final String TEXT_55 = "(stream) );";
  /**
   * @generated
   */
  protected final String TEXT_56 = NL + "    // not relevant for local stub" + NL + "    return static_cast<CERemoteRequestEvent *>(NULL);";
  /**
   * @generated
   */
  protected final String TEXT_57 = NL + "}" + NL + NL + "CERemoteNotifyRequestEvent * ";
  /**
   * @generated
   */
  protected final String TEXT_58 = "::CreateRemoteNotifyRequestEvent( const IEInStream & stream ) const" + NL + "{";
  /**
   * @generated
   */
  protected final String TEXT_59 = NL + "    return static_cast<CERemoteNotifyRequestEvent *>( DEBUG_NEW ";
  /**
   * @generated
   */
  protected final String TEXT_60 = NL + "    // not relevant for local stub" + NL + "    return static_cast<CERemoteNotifyRequestEvent *>(NULL);";
  /**
   * @generated
   */
  protected final String TEXT_61 = NL + "}" + NL + NL + "const CEVersion & ";
  /**
   * @generated
   */
  protected final String TEXT_62 = "::GetImplVersion( void ) const" + NL + "{" + NL + "    return ";
  /**
   * @generated
   */
  protected final String TEXT_63 = "::InterfaceVersion;" + NL + "}" + NL + NL + "DEF_TRACE_SCOPE(";
  /**
   * @generated
   */
  protected final String TEXT_64 = "SendNotification);";
  /**
   * @generated
   */
  protected final String TEXT_65 = NL + "void ";
  /**
   * @generated
   */
  protected final String TEXT_66 = "::SendNotification( unsigned int msgId )" + NL + "{" + NL + "    CEEventDataStream args(CEEventDataStream::";
  /**
   * @generated
   */
  protected final String TEXT_67 = ");" + NL + "    IEOutStream & stream = args.GetStreamForWrite();" + NL + NL + "    switch ( static_cast<";
  /**
   * @generated
   */
  protected final String TEXT_68 = "::eMessageIDs>(msgId) )" + NL + "    {";
  /**
   * @generated
   */
  protected final String TEXT_69 = NL + "    case ";
  /**
   * @generated
   */
  protected final String TEXT_70 = ":";
  /**
   * @generated
   */
  protected final String TEXT_71 = NL + "        ";
  /**
   * @generated
   */
  protected final String TEXT_72 = "State = NEService::DATA_OK;" + NL + "        stream << ";
  /**
   * @generated
   */
  protected final String TEXT_73 = ";" + NL + "        SendUpdateEvent(msgId, args, NEService::RESULT_DATA_OK);" + NL + "        break;" + NL;
  /**
   * @generated
   */
  protected final String TEXT_74 = NL + "    default:" + NL + "        {" + NL + "            TRACE_SCOPE(";
  /**
   * @generated
   */
  protected final String TEXT_75 = "SendNotification);" + NL + "            TRACE_ERR(\"Unexpected attribute ID [ %d ] requested to send by Stub [ %s ].\", msgId, CEStubAddress::ConvertAddressToPath(mAddress).GetBuffer());"
      + NL + "            ASSERT(false);" + NL + "        }" + NL + "        break; // do nothing" + NL + "    }" + NL + "}";
  /**
   * @generated
   */
  protected final String TEXT_76 = "::SendNotification( unsigned int msgId )" + NL + "{" + NL + "    TRACE_SCOPE(";
  /**
   * @generated
   */
  protected final String TEXT_77 = "SendNotification);"
      + NL
      + "    TRACE_ERR(\"The Service Interface has no attribute. Unexpected attribute ID [ %d ] requested to send by Stub [ %s ].\", msgId, CEStubAddress::ConvertAddressToPath(mAddress).GetBuffer());"
      + NL + "    ASSERT(false);" + NL + "}" + NL;
  /**
   * @generated
   */
  protected final String TEXT_78 = NL + "DEF_TRACE_SCOPE(";
  /**
   * @generated
   */
  protected final String TEXT_79 = "ErrorRequest);" + NL + "void ";
  /**
   * @generated
   */
  protected final String TEXT_80 = "::ErrorRequest( unsigned int msgId, bool msgCancel )" + NL + "{" + NL + "    NEService::eResultType result = NEService::RESULT_NOT_PROCESSED;" + NL
      + "    unsigned int listenerId = static_cast<unsigned int>(msgId);" + NL + "    ";
  /**
   * @generated
   */
  protected final String TEXT_81 = NL + "    switch ( static_cast<";
  /**
   * @generated
   */
  protected final String TEXT_82 = "::eMessageIDs>(msgId) )" + NL + "    {" + NL + "/************************************************************************" + NL + " * Attribute errors" + NL
      + " ************************************************************************/";
  /**
   * @generated
   */
  protected final String TEXT_83 = "State = NEService::DATA_INVALID;" + NL + "        result = NEService::RESULT_DATA_INVALID;" + NL + "        break;" + NL;
  /**
   * @generated
   */
  protected final String TEXT_84 = NL
      + "/************************************************************************"
      + NL
      + " * Response errors"
      + NL
      + " ************************************************************************/";
  /**
   * @generated
   */
  protected final String TEXT_85 = NL
      + "/************************************************************************"
      + NL
      + " * Broadcast errors"
      + NL
      + " ************************************************************************/";
  /**
   * @generated
   */
  protected final String TEXT_86 = NL + "        result = NEService::RESULT_INVALID;" + NL + "        break;" + NL;
  /**
   * @generated
   */
  protected final String TEXT_87 = NL
      + "/************************************************************************"
      + NL
      + " * Request errors"
      + NL
      + " ************************************************************************/";
  /**
   * @generated
   */
  protected final String TEXT_88 = NL + "        listenerId = ";
  /**
   * @generated
   */
  protected final String TEXT_89 = "::GetResponseId(static_cast< ";
  /**
   * @generated
   */
  protected final String TEXT_90 = "::eMessageIDs>(msgId));" + NL + "        result = msgCancel ? NEService::RESULT_REQUEST_CANCELED : NEService::RESULT_REQUEST_ERROR;" + NL + "        break;" + NL;
  /**
   * @generated
   */
  protected final String TEXT_91 = NL + "    default:" + NL + "        OUTPUT_ERR(\"Unexpected message ID [ %d ] received!\", msgId);" + NL + "        ASSERT(false);" + NL + "        break;" + NL + "    }";
  /**
   * @generated
   */
  protected final String TEXT_92 = NL + "    OUTPUT_ERR(\"The service ";
  /**
   * @generated
   */
  protected final String TEXT_93 = " has not members! Unexpected message ID [ %d ] received!\", msgId);" + NL + "    ASSERT(false);";
  /**
   * @generated
   */
  protected final String TEXT_94 = NL + "    " + NL + "    CEStubBase::CEStubListenerList listeners;" + NL
      + "    if ( FindListeners(listenerId, listeners) > 0 )" + NL + "    {" + NL + "        TRACE_SCOPE(";
  /**
   * @generated
   */
  protected final String TEXT_95 = "ErrorRequest);"
      + NL
      + "        TRACE_WARN(\" >>> The message [ %s ] of Stub [ %s ] is responding with error [ %s ], sending message [ %s ] to [ %d ] targets... <<<\"" + NL + "                        , ";
  /**
   * @generated
   */
  protected final String TEXT_96 = "::GetString( static_cast<";
  /**
   * @generated
   */
  protected final String TEXT_97 = "::eMessageIDs>(msgId) )" + NL + "                        , CEStubAddress::ConvertAddressToPath(mAddress).GetBuffer()" + NL
      + "                        , NEService::GetString( result )" + NL + "                        , ";
  /**
   * @generated
   */
  protected final String TEXT_98 = "::GetString(static_cast<";
  /**
   * @generated
   */
  protected final String TEXT_99 = "::eMessageIDs>(msgId))" + NL + "                        , listeners.GetSize() );" + NL + NL + "        CEStubBase::SendErrorNotification(listeners, ";
  /**
   * @generated
   */
  protected final String TEXT_100 = "(listeners[0].mProxy, result, msgId));" + NL + "    }" + NL + "}" + NL + NL
      + "/************************************************************************" + NL + " * Set attributes and send notifications" + NL + " ************************************************************************/" + NL;
  /**
   * @generated
   */
  protected final String TEXT_101 = "::Set";
  /**
   * @generated
   */
  protected final String TEXT_102 = "( const ";
  /**
   * @generated
   */
  protected final String TEXT_103 = " & newValue )" + NL + "{" + NL + "    if ( (m";
  /**
   * @generated
   */
  protected final String TEXT_104 = "State != NEService::DATA_OK) || (";
  /**
   * @generated
   */
  protected final String TEXT_105 = ") )" + NL + "    {";
  /**
   * @generated
   */
  protected final String TEXT_106 = " = newValue;" + NL + "        SendNotification( ";
  /**
   * @generated
   */
  protected final String TEXT_107 = " );" + NL + "    }" + NL + "}" + NL;
  /**
   * @generated
   */
  protected final String TEXT_108 = NL
      + "/************************************************************************"
      + NL
      + " * Send responses"
      + NL
      + " ************************************************************************/"
      + NL;
  /**
   * @generated
   */
  protected final String TEXT_109 = NL + "{" + NL + "    static const ";
  /**
   * @generated
   */
  protected final String TEXT_110 = "::eMessageIDs msgId = ";
  /**
   * @generated
   */
  protected final String TEXT_111 = ";";
  /**
   * @generated
   */
  protected final String TEXT_112 = NL + "    CEEventDataStream args(CEEventDataStream::";
  /**
   * @generated
   */
  protected final String TEXT_113 = ");" + NL + "    IEOutStream & stream = args.GetStreamForWrite();";
  /**
   * @generated
   */
  protected final String TEXT_114 = NL + "    stream << ";
  /**
   * @generated
   */
  protected final String TEXT_115 = NL + "    SendResponseEvent( msgId, args );";
  /**
   * @generated
   */
  protected final String TEXT_116 = NL + "    SendResponseEvent( msgId, CEEventDataStream::EmptyData );";
  /**
   * @generated
   */
  protected final String TEXT_117 = NL + "}" + NL;
  /**
   * @generated
   */
  protected final String TEXT_118 = NL
      + "/************************************************************************"
      + NL
      + " * Send Broadcast"
      + NL
      + " ************************************************************************/"
      + NL;
  /**
   * @generated
   */
  protected final String TEXT_119 = NL
      + "/************************************************************************"
      + NL
      + " * Process messages"
      + NL
      + " ************************************************************************/"
      + NL
      + NL
      + "DEF_TRACE_SCOPE(";
  /**
   * @generated
   */
  protected final String TEXT_120 = "ProcessRequestEvent);" + NL + "void ";
  /**
   * @generated
   */
  protected final String TEXT_121 = "::ProcessRequestEvent( CEServiceRequestEvent & eventElem )" + NL + "{" + NL
      + "    ASSERT( NEService::IsRequestId(eventElem.GetRequestId()) );";
  /**
   * @generated
   */
  protected final String TEXT_122 = " * reqEvent = RUNTIME_CAST(&eventElem, ";
  /**
   * @generated
   */
  protected final String TEXT_123 = ");";
  /**
   * @generated
   */
  protected final String TEXT_124 = NL + NL + "    if ( (reqEvent != static_cast<";
  /**
   * @generated
   */
  protected final String TEXT_125 = " *>(NULL)) && (reqEvent->GetRequestType() == NEService::REQUEST_CALL) )" + NL + "    {" + NL
      + "        unsigned int reqId          = reqEvent->GetRequestId();";
  /**
   * @generated
   */
  protected final String TEXT_126 = NL + "        const IEInStream & stream  = static_cast<const ";
  /**
   * @generated
   */
  protected final String TEXT_127 = " *>(reqEvent)->GetData().GetReadStream();";
  /**
   * @generated
   */
  protected final String TEXT_128 = NL + "        CEStubBase::CEListener listener( reqId, 0, reqEvent->GetEventSource() );";
  /**
   * @generated
   */
  protected final String TEXT_129 = "::eMessageIDs respId = ";
  /**
   * @generated
   */
  protected final String TEXT_130 = "::GetResponseId(static_cast<";
  /**
   * @generated
   */
  protected final String TEXT_131 = "::eMessageIDs>(reqId));";
  /**
   * @generated
   */
  protected final String TEXT_132 = NL + "        switch ( static_cast<";
  /**
   * @generated
   */
  protected final String TEXT_133 = "::eMessageIDs>(reqId) )" + NL + "        {";
  /**
   * @generated
   */
  protected final String TEXT_134 = NL + "        case ";
  /**
   * @generated
   */
  protected final String TEXT_135 = ":" + NL + "            if ( ";
  /**
   * @generated
   */
  protected final String TEXT_136 = " )" + NL + "            {";
  /**
   * @generated
   */
  protected final String TEXT_137 = NL + "                ";
  /**
   * @generated
   */
  protected final String TEXT_138 = NL + "                stream >> ";
  /**
   * @generated
   */
  protected final String TEXT_139 = ";                ";
  /**
   * @generated
   */
  protected final String TEXT_140 = "( ";
  /**
   * @generated
   */
  protected final String TEXT_141 = " );" + NL + "            }" + NL + "            break;" + NL + "            ";
  /**
   * @generated
   */
  protected final String TEXT_142 = NL + "        default:" + NL + "            {" + NL + "                TRACE_SCOPE(";
  /**
   * @generated
   */
  protected final String TEXT_143 = "ProcessRequestEvent);"
      + NL
      + "                TRACE_ERR(\"Unexpected request ID [ %d ] to process in Stub [ %s ]!\", reqId, CEStubAddress::ConvertAddressToPath(mAddress).GetBuffer());"
      + NL + "                ASSERT(false);" + NL + "            }" + NL + "            break;" + NL + "        }";
  /**
   * @generated
   */
  protected final String TEXT_144 = NL + "    TRACE_SCOPE(";
  /**
   * @generated
   */
  protected final String TEXT_145 = "ProcessRequestEvent);" + NL + "    TRACE_ERR(\"The service ";
  /**
   * @generated
   */
  protected final String TEXT_146 = " has no request. Unexpected request ID [ %d ] to process in Stub [ %s ]!\", reqId, CEStubAddress::ConvertAddressToPath(mAddress).GetBuffer());"
      + NL + "    ASSERT(false);";
  /**
   * @generated
   */
  protected final String TEXT_147 = NL + "    }" + NL + "    CancelCurrentRequest();" + NL + "}" + NL + NL + "DEF_TRACE_SCOPE(";
  /**
   * @generated
   */
  protected final String TEXT_148 = "ProcessAttributeEvent);" + NL + "void ";
  /**
   * @generated
   */
  protected final String TEXT_149 = "::ProcessAttributeEvent( CEServiceRequestEvent & eventElem )" + NL + "{" + NL
      + "    const NEService::eRequestType reqType = eventElem.GetRequestType();" + NL + "    if (reqType == NEService::REQUEST_REMOVE_ALL_NOTIFY)" + NL + "    {" + NL
      + "        CEIntegerArray removedIds;" + NL + "        CEStubBase::ClearAllListeners(eventElem.GetEventSource(), removedIds);" + NL + "    }" + NL + "    else" + NL + "    {";
  /**
   * @generated
   */
  protected final String TEXT_150 = "::eMessageIDs updId  = static_cast<";
  /**
   * @generated
   */
  protected final String TEXT_151 = "::eMessageIDs>(eventElem.GetRequestId());" + NL + "        if (reqType == NEService::REQUEST_STOP_NOTIFY)" + NL + "        {" + NL
      + "            RemoveNotificationListener( static_cast<unsigned int>(updId), eventElem.GetEventSource() );" + NL + "        }" + NL
      + "        else if (reqType == NEService::REQUEST_START_NOTIFY)" + NL + "        {" + NL + "#ifdef  _DEBUG" + NL
      + "            if (AddNotificationListener( static_cast<unsigned int>(updId), eventElem.GetEventSource() ) == false )" + NL + "            {" + NL + "                TRACE_SCOPE(";
  /**
   * @generated
   */
  protected final String TEXT_152 = "ProcessAttributeEvent);"
      + NL
      + "                TRACE_WARN(\"The notification request of message ID [ %s ] of sources [ %s ] is already registered. Ignoring start notification registration request.\"" + NL + "                            , ";
  /**
   * @generated
   */
  protected final String TEXT_153 = "::GetString(updId)" + NL + "                            , CEProxyAddress::ConvertAddressToPath(eventElem.GetEventSource()).GetBuffer());" + NL + "            }"
      + NL + "#else   // _DEBUG" + NL + "            AddNotificationListener( static_cast<unsigned int>(updId), eventElem.GetEventSource() );" + NL + "#endif  // _DEBUG";
  /**
   * @generated
   */
  protected final String TEXT_154 = NL + "            CEEventDataStream args(CEEventDataStream::";
  /**
   * @generated
   */
  protected final String TEXT_155 = ");" + NL + "            NEService::eResultType validUpdate = NEService::RESULT_DATA_OK;" + NL + "            IEOutStream & stream               = args.GetStreamForWrite();"
      + NL + NL + "            switch (updId)" + NL + "            {";
  /**
   * @generated
   */
  protected final String TEXT_156 = NL + "            case ";
  /**
   * @generated
   */
  protected final String TEXT_157 = ":" + NL + "                if ( ";
  /**
   * @generated
   */
  protected final String TEXT_158 = "State == NEService::DATA_OK )" + NL + "                    stream << ";
  /**
   * @generated
   */
  protected final String TEXT_159 = ";" + NL + "                else" + NL + "                    validUpdate = NEService::RESULT_DATA_INVALID;" + NL + "                break;" + NL;
  /**
   * @generated
   */
  protected final String TEXT_160 = NL + "            default:" + NL + "#ifdef  _DEBUG" + NL
      + "                if ( NEService::IsResponseId(static_cast<unsigned int>(updId)) == false )" + NL + "                {" + NL + "                    TRACE_SCOPE(";
  /**
   * @generated
   */
  protected final String TEXT_161 = "ProcessAttributeEvent);"
      + NL
      + "                    TRACE_ERR(\"Unexpected notification request of attribute ID [ %d ] received in Stub [ %s ]!\", updId, CEStubAddress::ConvertAddressToPath(GetAddress()).GetBuffer());"
      + NL + "                    ASSERT(false);" + NL + "                }" + NL + "#endif // _DEBUG" + NL
      + "                validUpdate = NEService::RESULT_DATA_INVALID;" + NL + "                updId       = ";
  /**
   * @generated
   */
  protected final String TEXT_162 = "::MSG_ID_NO_PROCEED;" + NL + "                break;" + NL + "            }" + NL + NL + "            if (updId != ";
  /**
   * @generated
   */
  protected final String TEXT_163 = "::MSG_ID_NO_PROCEED)" + NL + "                SendUpdateEvent( static_cast<unsigned int>(updId), args, validUpdate );";
  /**
   * @generated
   */
  protected final String TEXT_164 = NL + "#ifdef  _DEBUG" + NL + "            if ( NEService::IsResponseId(static_cast<unsigned int>(updId)) == false )" + NL + "            {" + NL
      + "                TRACE_SCOPE(";
  /**
   * @generated
   */
  protected final String TEXT_165 = "ProcessAttributeEvent);"
      + NL
      + "                TRACE_ERR(\"Unexpected notification request of attribute ID [ %d ] received in Stub [ %s ]!\", updId, CEStubAddress::ConvertAddressToPath(GetAddress()).GetBuffer());"
      + NL + "                ASSERT(false);" + NL + "            }" + NL + "#endif // _DEBUG";
  /**
   * @generated
   */
  protected final String TEXT_166 = NL + "        }" + NL + "    }" + NL + "}" + NL + NL
      + "//////////////////////////////////////////////////////////////////////////" + NL + "// End generate ";
  /**
   * @generated
   */
  protected final String TEXT_167 = " file" + NL + "//////////////////////////////////////////////////////////////////////////";

  /**
   * Log messages
   * 
   * @generated
   */
  protected CMFLogger mLogger = null;

  /**
   * Returns text description
   * 
   * @param elem
   * 
   * @return
   * 
   * @generated
   */
  public String getDescription( IMFElement elem )
  {
    String description = elem.getDescription( );
    return description.isEmpty( ) ? "DESCRIPTION MISSED" : description;
  }

  /******************************************************************************
   / Generates Service Interface stub class source code.
   * @param argument   -   CMFServiceInterfaceGenerator object
   * @return    Generated source code
   ******************************************************************************/
  /**
   * @generated
   */
  public String generate( Object argument )
  {
    final StringBuffer stringBuffer = new StringBuffer();

  // Create log output
    mLogger = new CMFLogger( GenerateServiceStubSource.class );

  // Parse arguments
    CMFServiceInterfaceGenerator siGen = (CMFServiceInterfaceGenerator) argument;
    CMFServiceInterfaceDocument doc = (CMFServiceInterfaceDocument) siGen.getDocument( );
    CMFDate date = siGen.getNow( );
    CMFAlign align = new CMFAlign( doc, CMFAbstractDataType.eVariant.VariantCpp, NL );

  // initialize service
    CMFSIOverview siOverview = (CMFSIOverview) doc.getDocumentOverview( );
    CMFSIAttributeList ListAttributes = (CMFSIAttributeList) doc.getAttributeList( );
    CMFSIMethodList ListMethods = (CMFSIMethodList) doc.getMethodList( );
    ArrayList<CMFRequestMethod> ListRequests = ListMethods.getRequestList( );
    ArrayList<CMFResponseMethod> ListResponses = ListMethods.getResponseList( );
    ArrayList<CMFInformationMethod> ListBroadcasts = ListMethods.getBroadcastList( );

    String ServiceName = siOverview.getServiceName( );
    String NamespaceName = siGen.getNamespace( );
    String EventsHeader = siGen.getEventsHeader( );
    String HeaderFile = siGen.getStubHeader( );
    String SourceFile = siGen.getStubSource( );
    String StubClass = siGen.getStub( );
    String scope = CMFFile.makeScope( HeaderFile, '_' );
    String strState = "State";
    int NamesMaxLen = CMFAlign.alignLength( CMFAlign.getNamesMaxLen( ListAttributes ) + strState.length( ) );
    boolean isRemote = doc.isRemote( );
    // AREG paths
    String AregSdkHeaders = "areg/src/";

    stringBuffer.append(TEXT_1);
    stringBuffer.append(SourceFile);
    stringBuffer.append(TEXT_2);
    stringBuffer.append(date.year());
    stringBuffer.append(TEXT_3);
    stringBuffer.append(ServiceName);
    stringBuffer.append(TEXT_4);
    stringBuffer.append(date.formatted());
    stringBuffer.append(TEXT_5);
    stringBuffer.append(SourceFile);
    stringBuffer.append(TEXT_6);
    stringBuffer.append(ServiceName);
    stringBuffer.append(TEXT_7);
    stringBuffer.append(ServiceName);
    stringBuffer.append(TEXT_8);
    stringBuffer.append(HeaderFile);
    stringBuffer.append(TEXT_9);
    stringBuffer.append(EventsHeader);
    stringBuffer.append(TEXT_10);
    stringBuffer.append(AregSdkHeaders);
    stringBuffer.append(TEXT_11);
    stringBuffer.append(AregSdkHeaders);
    stringBuffer.append(TEXT_12);
    stringBuffer.append(AregSdkHeaders);
    stringBuffer.append(TEXT_13);
    stringBuffer.append(StubClass);
    stringBuffer.append(TEXT_14);
    stringBuffer.append(TEXT_15);
    stringBuffer.append(StubClass);
    stringBuffer.append(TEXT_16);
    stringBuffer.append(StubClass);
    stringBuffer.append(TEXT_17);
    stringBuffer.append(NamespaceName);
    stringBuffer.append(TEXT_18);

    // Create internal data
      for (CMFAttributeElement attr : ListAttributes) {        
        stringBuffer.append(TEXT_19);
        stringBuffer.append(align.initParam(attr, NamesMaxLen, ""));
        stringBuffer.append(TEXT_19);
        stringBuffer.append(CMFAlign.alignText(attr.getInterfaceName(), 0, strState, NamesMaxLen));
        stringBuffer.append(TEXT_20);
      }  // for
    
    stringBuffer.append(TEXT_21);
    stringBuffer.append(TEXT_15);
    stringBuffer.append(StubClass);
    stringBuffer.append(TEXT_22);
    stringBuffer.append(StubClass);
    stringBuffer.append(TEXT_23);
    stringBuffer.append(StubClass);
    stringBuffer.append(TEXT_24);
    stringBuffer.append(StubClass);
    stringBuffer.append(TEXT_25);
    stringBuffer.append(StubClass);
    stringBuffer.append(TEXT_26);
    stringBuffer.append(scope);
    stringBuffer.append(TEXT_27);
    stringBuffer.append(StubClass);
    stringBuffer.append(TEXT_28);
    stringBuffer.append(scope);
    stringBuffer.append(TEXT_29);
    stringBuffer.append(TEXT_30);
    stringBuffer.append(siGen.getEventRequest());
    stringBuffer.append(TEXT_31);
    stringBuffer.append(TEXT_30);
    stringBuffer.append(siGen.getEventNotify());
    stringBuffer.append(TEXT_32);
    stringBuffer.append(scope);
    stringBuffer.append(TEXT_33);
    stringBuffer.append(StubClass);
    stringBuffer.append(TEXT_34);
    stringBuffer.append(scope);
    stringBuffer.append(TEXT_35);
    stringBuffer.append(TEXT_30);
    stringBuffer.append(siGen.getEventRequest());
    stringBuffer.append(TEXT_36);
    stringBuffer.append(TEXT_30);
    stringBuffer.append(siGen.getEventNotify());
    stringBuffer.append(TEXT_37);
    stringBuffer.append(StubClass);
    stringBuffer.append(TEXT_38);
    stringBuffer.append(NamespaceName);
    stringBuffer.append(TEXT_39);
    stringBuffer.append(StubClass);
    stringBuffer.append(TEXT_40);
    stringBuffer.append(NamespaceName);
    stringBuffer.append(TEXT_41);
    stringBuffer.append(StubClass);
    stringBuffer.append(TEXT_42);
    stringBuffer.append(NamespaceName);
    stringBuffer.append(TEXT_43);
    stringBuffer.append(StubClass);
    stringBuffer.append(TEXT_44);
    stringBuffer.append(NamespaceName);
    stringBuffer.append(TEXT_45);
    stringBuffer.append(StubClass);
    stringBuffer.append(TEXT_46);
    stringBuffer.append(NamespaceName);
    stringBuffer.append(TEXT_47);
    stringBuffer.append(StubClass);
    stringBuffer.append(TEXT_48);
    stringBuffer.append(NamespaceName);
    stringBuffer.append(TEXT_49);
    stringBuffer.append(StubClass);
    stringBuffer.append(TEXT_50);
    stringBuffer.append(siGen.getEventResponse());
    stringBuffer.append(TEXT_51);
    stringBuffer.append(siGen.getEventResponse());
    stringBuffer.append(TEXT_52);
    stringBuffer.append(StubClass);
    stringBuffer.append(TEXT_53);

    if (isRemote) {
      stringBuffer.append(TEXT_54);
      stringBuffer.append(siGen.getEventRequest());
      stringBuffer.append(TEXT_55);
    } else {
      stringBuffer.append(TEXT_56);
    }

    stringBuffer.append(TEXT_57);
    stringBuffer.append(StubClass);
    stringBuffer.append(TEXT_58);

    if (isRemote) {
      stringBuffer.append(TEXT_59);
      stringBuffer.append(siGen.getEventNotify());
      stringBuffer.append(TEXT_55);
    } else {
      stringBuffer.append(TEXT_60);
    }

    stringBuffer.append(TEXT_61);
    stringBuffer.append(StubClass);
    stringBuffer.append(TEXT_62);
    stringBuffer.append(NamespaceName);
    stringBuffer.append(TEXT_63);
    stringBuffer.append(scope);
    stringBuffer.append(TEXT_64);

    if (ListAttributes.size() > 0) {
      stringBuffer.append(TEXT_65);
      stringBuffer.append(StubClass);
      stringBuffer.append(TEXT_66);
      stringBuffer.append(isRemote ? "EventDataExternal" : "EventDataInternal");
      stringBuffer.append(TEXT_67);
      stringBuffer.append(NamespaceName);
      stringBuffer.append(TEXT_68);

      // declare switch case to send notification
        for( CMFAttributeElement attr : ListAttributes ) {
          stringBuffer.append(TEXT_69);
          stringBuffer.append(attr.getMessageId(true));
          stringBuffer.append(TEXT_70);
          stringBuffer.append(TEXT_71);
          stringBuffer.append(attr.getInterfaceName());
          stringBuffer.append(TEXT_72);
          stringBuffer.append(attr.getInterfaceName());
          stringBuffer.append(TEXT_73);
        }  // for
      stringBuffer.append(TEXT_74);
      stringBuffer.append(scope);
      stringBuffer.append(TEXT_75);
    } else {
      stringBuffer.append(TEXT_65);
      stringBuffer.append(StubClass);
      stringBuffer.append(TEXT_76);
      stringBuffer.append(scope);
      stringBuffer.append(TEXT_77);
    }

    stringBuffer.append(TEXT_78);
    stringBuffer.append(scope);
    stringBuffer.append(TEXT_79);
    stringBuffer.append(StubClass);
    stringBuffer.append(TEXT_80);

    if ((ListAttributes.size() > 0) || (ListResponses.size() > 0) || (ListBroadcasts.size() > 0) || (ListRequests.size() > 0))
    {
      stringBuffer.append(TEXT_81);
      stringBuffer.append(NamespaceName);
      stringBuffer.append(TEXT_82);

      // declare switch case of errors of attributes
        for( CMFAttributeElement siItem : ListAttributes) {          
          stringBuffer.append(TEXT_69);
          stringBuffer.append(siItem.getMessageId(true));
          stringBuffer.append(TEXT_70);
          stringBuffer.append(TEXT_71);
          stringBuffer.append(siItem.getInterfaceName());
          stringBuffer.append(TEXT_83);
        }  // for
      stringBuffer.append(TEXT_84);

      // declare switch case of errors of responses
        for( CMFResponseMethod siItem : ListResponses) {          
          stringBuffer.append(TEXT_69);
          stringBuffer.append(siItem.getMessageId(true));
          stringBuffer.append(TEXT_70);
        }  // for
      stringBuffer.append(TEXT_85);

      // declare switch case of errors of broadcasts
        for( CMFInformationMethod siItem : ListBroadcasts) {          
          stringBuffer.append(TEXT_69);
          stringBuffer.append(siItem.getMessageId(true));
          stringBuffer.append(TEXT_70);
        }  // for
      if ((ListResponses.size() > 0) || (ListBroadcasts.size() > 0))
      {
        stringBuffer.append(TEXT_86);
      }

      // declare switch case of errors of requests
      stringBuffer.append(TEXT_87);

        for( CMFRequestMethod siItem : ListRequests) {          
          stringBuffer.append(TEXT_69);
          stringBuffer.append(siItem.getMessageId(true));
          stringBuffer.append(TEXT_70);
        }  // for

      if ((ListRequests.size() > 0)) {
        stringBuffer.append(TEXT_88);
        stringBuffer.append(NamespaceName);
        stringBuffer.append(TEXT_89);
        stringBuffer.append(NamespaceName);
        stringBuffer.append(TEXT_90);
      } // if

      stringBuffer.append(TEXT_91);
    } else {
      stringBuffer.append(TEXT_92);
      stringBuffer.append(ServiceName);
      stringBuffer.append(TEXT_93);
    }

    stringBuffer.append(TEXT_94);
    stringBuffer.append(scope);
    stringBuffer.append(TEXT_95);
    stringBuffer.append(NamespaceName);
    stringBuffer.append(TEXT_96);
    stringBuffer.append(NamespaceName);
    stringBuffer.append(TEXT_97);
    stringBuffer.append(NamespaceName);
    stringBuffer.append(TEXT_98);
    stringBuffer.append(NamespaceName);
    stringBuffer.append(TEXT_99);
    stringBuffer.append(siGen.getEventResponse());
    stringBuffer.append(TEXT_100);

    // Declare set interface functions of attributes
      for( CMFAttributeElement attr : ListAttributes) {
        String condition = "";
        if (attr.isNotifyUpdate( )) {
          condition = new StringBuilder().append(attr.getInterfaceName( )).append(" != newValue").toString();
        } else {
          condition = "true";
        } // if
          
        stringBuffer.append(TEXT_65);
        stringBuffer.append(StubClass);
        stringBuffer.append(TEXT_101);
        stringBuffer.append(attr.getName());
        stringBuffer.append(TEXT_102);
        stringBuffer.append(align.getTypeName(attr));
        stringBuffer.append(TEXT_103);
        stringBuffer.append(attr.getName());
        stringBuffer.append(TEXT_104);
        stringBuffer.append(condition);
        stringBuffer.append(TEXT_105);
        stringBuffer.append(TEXT_71);
        stringBuffer.append(attr.getInterfaceName());
        stringBuffer.append(TEXT_106);
        stringBuffer.append(attr.getMessageId(true));
        stringBuffer.append(TEXT_107);
      }  // for

  // Send responses to request
    stringBuffer.append(TEXT_108);
  
    for( CMFResponseMethod method : ListResponses ) {
      ArrayList<CMFParamElement> listParams = method.getParameterList( );
      
      stringBuffer.append(TEXT_65);
      stringBuffer.append(StubClass);
      stringBuffer.append(TEXT_16);
      stringBuffer.append(align.getInterfaceAsMethod(method, false));
      stringBuffer.append(TEXT_109);
      stringBuffer.append(NamespaceName);
      stringBuffer.append(TEXT_110);
      stringBuffer.append(method.getMessageId(true));
      stringBuffer.append(TEXT_111);
      
        if (listParams.size( ) > 0) {
          stringBuffer.append(TEXT_112);
          stringBuffer.append(isRemote ? "EventDataExternal" : "EventDataInternal");
          stringBuffer.append(TEXT_113);
          
        for( CMFParamElement param : listParams) {
          stringBuffer.append(TEXT_114);
          stringBuffer.append(param.getName( ));
          stringBuffer.append(TEXT_111);
        }  // for
          
          stringBuffer.append(TEXT_115);
        } else {
          stringBuffer.append(TEXT_116);
        } // if
      
      stringBuffer.append(TEXT_117);
    } // for

  // Send broadcasts
    stringBuffer.append(TEXT_118);
  
    for( CMFInformationMethod method : ListBroadcasts ) {
      ArrayList<CMFParamElement> listParams = method.getParameterList( );
      
      stringBuffer.append(TEXT_65);
      stringBuffer.append(StubClass);
      stringBuffer.append(TEXT_16);
      stringBuffer.append(align.getInterfaceAsMethod(method, false));
      stringBuffer.append(TEXT_109);
      stringBuffer.append(NamespaceName);
      stringBuffer.append(TEXT_110);
      stringBuffer.append(method.getMessageId(true));
      stringBuffer.append(TEXT_111);
      
        if (listParams.size( ) > 0) {
          stringBuffer.append(TEXT_112);
          stringBuffer.append(isRemote ? "EventDataExternal" : "EventDataInternal");
          stringBuffer.append(TEXT_113);
          
        for( CMFParamElement param : listParams) {
          stringBuffer.append(TEXT_114);
          stringBuffer.append(param.getName( ));
          stringBuffer.append(TEXT_111);
        }  // for
          
          stringBuffer.append(TEXT_115);
        } else {
          stringBuffer.append(TEXT_116);
        } // if
      
      stringBuffer.append(TEXT_117);
    } // for

  // Process events
    stringBuffer.append(TEXT_119);
    stringBuffer.append(scope);
    stringBuffer.append(TEXT_120);
    stringBuffer.append(StubClass);
    stringBuffer.append(TEXT_121);
    stringBuffer.append(TEXT_30);
    stringBuffer.append(siGen.getEventRequest());
    stringBuffer.append(TEXT_122);
    stringBuffer.append(siGen.getEventRequest());
    stringBuffer.append(TEXT_123);

    // Define vars
      boolean hasResponse = false;
      boolean hasParams   = false;
      for (int i = 0; ((hasResponse == false) || (hasParams == false)) && (i < ListRequests.size( )); i ++) {
        CMFRequestMethod method = ListRequests.get(i);
        if (hasResponse == false) hasResponse = method.hasResponse( );
        if (hasParams   == false) hasParams   = (method.getParameterList( ).size( ) > 0);
      } // for

    stringBuffer.append(TEXT_124);
    stringBuffer.append(siGen.getEventRequest());
    stringBuffer.append(TEXT_125);
      if (hasParams) {
        stringBuffer.append(TEXT_126);
        stringBuffer.append(siGen.getEventRequest());
        stringBuffer.append(TEXT_127);
      } // if
    stringBuffer.append(TEXT_128);
      if (hasResponse) {
        stringBuffer.append(TEXT_71);
        stringBuffer.append(NamespaceName);
        stringBuffer.append(TEXT_129);
        stringBuffer.append(NamespaceName);
        stringBuffer.append(TEXT_130);
        stringBuffer.append(NamespaceName);
        stringBuffer.append(TEXT_131);
      } // if
    stringBuffer.append(TEXT_15);

    // Request processing
      if (ListRequests.size( ) > 0) {
        stringBuffer.append(TEXT_132);
        stringBuffer.append(NamespaceName);
        stringBuffer.append(TEXT_133);
        for( CMFRequestMethod method : ListRequests ) {
          ArrayList<CMFParamElement> listParams = method.getParameterList( );
          
          // parameter initialization
            int maxType = CMFAlign.alignLength( align.getTypesMaxLen(listParams, true ));
            int maxName = CMFAlign.alignLength( CMFAlign.getNamesMaxLen(listParams) );

          String condition = method.hasResponse( ) ? "CanExecuteRequest(listener, respId, reqEvent->GetSequenceNumber())"  : "true";
          stringBuffer.append(TEXT_134);
          stringBuffer.append(method.getMessageId(true));
          stringBuffer.append(TEXT_135);
          stringBuffer.append(condition);
          stringBuffer.append(TEXT_136);
          
          for( CMFParamElement param : listParams ) {
            stringBuffer.append(TEXT_137);
            stringBuffer.append(align.declareParamValue(param, maxType, "", maxName, false));
            stringBuffer.append(TEXT_111);
          }  // for
          
          // parameters
            String comma = "";
            StringBuilder args = new StringBuilder( );
            
          for( CMFParamElement param : listParams ) {
            args.append(comma).append(param.getName());
            stringBuffer.append(TEXT_138);
            stringBuffer.append(param.getName( ));
            stringBuffer.append(TEXT_139);
            comma = ", ";
          }  // for
          
          stringBuffer.append(TEXT_137);
          stringBuffer.append(method.getInterfaceName( ));
          stringBuffer.append(TEXT_140);
          stringBuffer.append(args.toString( ));
          stringBuffer.append(TEXT_141);
        } // for
        stringBuffer.append(TEXT_142);
        stringBuffer.append(scope);
        stringBuffer.append(TEXT_143);
      } else {
        stringBuffer.append(TEXT_144);
        stringBuffer.append(scope);
        stringBuffer.append(TEXT_145);
        stringBuffer.append(ServiceName);
        stringBuffer.append(TEXT_146);
      }

    stringBuffer.append(TEXT_147);
    stringBuffer.append(scope);
    stringBuffer.append(TEXT_148);
    stringBuffer.append(StubClass);
    stringBuffer.append(TEXT_149);
    stringBuffer.append(TEXT_71);
    stringBuffer.append(NamespaceName);
    stringBuffer.append(TEXT_150);
    stringBuffer.append(NamespaceName);
    stringBuffer.append(TEXT_151);
    stringBuffer.append(scope);
    stringBuffer.append(TEXT_152);
    stringBuffer.append(NamespaceName);
    stringBuffer.append(TEXT_153);

    // Declare switch case to update attributes
      if (ListAttributes.size( ) > 0) {
        stringBuffer.append(TEXT_154);
        stringBuffer.append(isRemote ? "EventDataExternal" : "EventDataInternal");
        stringBuffer.append(TEXT_155);

        for( CMFAttributeElement attr : ListAttributes ) {
          stringBuffer.append(TEXT_156);
          stringBuffer.append(attr.getMessageId(true));
          stringBuffer.append(TEXT_157);
          stringBuffer.append(attr.getInterfaceName());
          stringBuffer.append(TEXT_158);
          stringBuffer.append(attr.getInterfaceName());
          stringBuffer.append(TEXT_159);
        }  // for
        
        stringBuffer.append(TEXT_160);
        stringBuffer.append(scope);
        stringBuffer.append(TEXT_161);
        stringBuffer.append(NamespaceName);
        stringBuffer.append(TEXT_162);
        stringBuffer.append(NamespaceName);
        stringBuffer.append(TEXT_163);
    } else {
      stringBuffer.append(TEXT_164);
      stringBuffer.append(scope);
      stringBuffer.append(TEXT_165);
    }

    stringBuffer.append(TEXT_166);
    stringBuffer.append(SourceFile);
    stringBuffer.append(TEXT_167);
    stringBuffer.append(TEXT_15);
    return stringBuffer.toString();
  }
}
