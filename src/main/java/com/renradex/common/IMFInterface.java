package com.renradex.common;

/**
 * Implemented by types exposing a user-visible name and a message ID.
 */
public interface IMFInterface {

	/**
	 * Returns the name of interface that can be visible for user.
	 * @return				The name of interface.
	 */
	public String getInterfaceName();
	
	/**
	 * Returns the message ID of interface.
	 * @param standard		Selects the kind of message ID to return.
	 * @return				The message ID of interface.
	 */
	public String getMessageId( boolean standard );
}
