package com.renradex;

/**
 * Interface of element, which has a parent
 *
 */
public interface IMFChildElement {
	
	/**
	 * Returns the parent of the element or <code>null</code> if there is no parent.
	 */
	public IMFElementContainer getParent();
	
	/**
	 * Sets the parent of the element.
	 * @param parent The parent to set.
	 */
	public void setParent(IMFElementContainer parent);
}
