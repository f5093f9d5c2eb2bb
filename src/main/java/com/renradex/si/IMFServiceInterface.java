/*
 * Contract for service interface entries, exposing their kind and service name.
 */
package com.renradex.si;

import com.renradex.common.IMFInterface;

public interface IMFServiceInterface extends IMFInterface
{
	public static enum eServiceInterface
	{
			siUnknown
		,	siOverview
		,	siAttribute
		,	siRequest
		,	siResponse
		,	siBroadcast
	}
	
	eServiceInterface 	getInterfaceType();
	String 				getServiceName();

}
