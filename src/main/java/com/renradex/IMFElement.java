package com.renradex;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * IMFElement interface declares Service Interface elements as DataTypes, Methods, Parameters,
 * and other. This generic interface unifies all types of elements to make list of
 * them and running the activities using same pattern, like creating elements, adding,
 * removing and moving elements, converting data back to XML format.
 *  
 *
 */
public interface IMFElement extends Comparable<IMFElement>
{
	/**
	 * Returns element name.
	 * The name can be empty string for basic pre-defined data types, like Int32, Char8, or <code>null</code>.
	 * @return element name
	 */
	public String getName();
	
	/**
	 * Sets the name of Service Interface element. The method checks the name,
	 * whether it can be applied as name of element. The name can be <code>null</code>
	 * or empty string for some basic pre-defined data types, like Int32, Char8, etc.
	 * 
	 * @param name the name to set for the element. If uses in DataType, the name must
	 * not start with number, otherwise the DataType will be disabled.
	 */
	public void setName(String name);
	
	/**
	 * Returns the ID of Service Interface data element. If data element is not valid, the method
	 * returns {@link IMFConstants#sInvalidElementId} ID. The data elements with valid ID always a valid
	 * elements to use.
	 * 
	 * @return the ID of data element. If the element is not valid, the method returns {@link IMFConstants#sInvalidElementId} ID.
	 */
	public int getId();
	
	/**
	 * Sets the ID of data element. The valid element must have valid ID, which
	 * is a positive integer. {@link IMFConstants#sInvalidElementId} ID is 
	 * invalid ID.
	 * 
	 * @param id the ID of the element.
	 */
	public void setId(int id);
	
	/**
	 * Returns the description of the data element
	 * 
	 * @return the description of the data element.
	 */
	public String getDescription();
	
	/**
	 * Sets the description of the data element.
	 * 
	 * @param description is the description of the data element. Can be <code>null</code>
	 */
	public void setDescription(String description);
	
	/**
	 * Checks validity of data element.
	 * The method performs most check point to detect whether data element fits all attributes.
	 * Invalid element breaks communication between XML data representation and IMFElement data,
	 * like checking data element internal information for consistence, e.g. whether parent is set,
	 * whether data element is linked to correct file, etc.
	 * The implementation of method <code>isValid()</code> must be as following<br>
	 * 
	 * isValid() {<br>
	 *     boolean result = (getId() >= IMFConstants.sInvalidElementId && isValidChild());<br>
	 * <br>
	 *     if (result) {<br>
	 *         result = member1.isValid() && member2.isValid() ... etc. ...;<br>
	 *     }<br>
	 * <br>
	 *     return result;<br>
	 * <br>
	 * }
	 * <br>
	 * <code>isValidChild()</code> is a method, which checks validity of all own member variables, except the child elements.
	 * 
	 * @return <code>true</code> if element is completely valid.
	 */
	public boolean isValid();
	
	/**
	 * Invalidates the element. After calling the method, the element will become
	 * invalid. 
	 */
	public void invalidate();
	
	/**
	 * Reads and updates element data from XML node. If the data element updated successfully,
	 * the method returns <code>true</code>. If the method returns <code>false</code>
	 * the element data can keep incomplete information, but the ID must be {@link IMFConstants#sInvalidElementId}
	 * to make it invalid. 
	 * 
	 * @param nodeObject the XML node to read.
	 * @return <code>true</code> if the element data has been completely updated.
	 */
	public boolean parseElement(Node nodeObject);
	
	/**
	 * Creates XML element from the data of Service Interface element.
	 * 
	 * @param xmlDocument XML document object.
	 * @return XML element from Service Interface data element information.
	 */
	public Element createElement(Document xmlDocument);
	
	/**
	 * Checks whether Service Interface element is deprecated or not. If element is deprecated,
	 * the method returns <code>true</code>.
	 */
	public boolean isDeprecated();
	
	/**
	 * Marks the element as deprecated. If <code>isDeprecated</code> is <code>true</code>,
	 * the element is deprecated. Before mark element as deprecated, make sure all elements using the
	 * object are modified and updated. The <code>hint</code> argument declares the suggestion,
	 * how the element can be used. Can be <code>null</code> or empty string. 
	 * 
	 * @param isDeprecated if <code>true</code> the element is deprecated.
	 * @param hint is the suggestion how to use the element, e.g. suggestion for alternative elements.
	 */
	public void markDeprecated(boolean isDeprecated, String hint);

	/**
	 * Returns hint field of the element.
	 * 
	 * @return hint of the element.
	 */
	public String getDeprecatedHint();

	/**
	 * Sets the hint of the element. The hint can be <code>null</code> or empty string
	 * 
	 * @param hint is the hint of the element.
	 */
	public void setDeprecatedHint(String hint);
	
	/**
	 * The method normalizes the element by reusing same elements. 
	 */
	public void normalize();

	/**
	 * Copy the element, except the {@link IMFChildElement#getParent()} and {@link IMFElement#getId()}
	 * 
	 * @param element is the element to copy.
	 */
	public void copy(IMFElement element);
	
	/**
	 * Creates and returns clone object of the element.
	 * 
	 * @param parent is the parent object of cloned element. Cannot be <code>null</code>
	 * @return clone object of the element.
	 */
	public IMFElement clone(CMFAbstractDocument parent);
}
