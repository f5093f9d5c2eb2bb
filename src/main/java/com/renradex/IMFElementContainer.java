package com.renradex;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Interface, which manages elements. The interface is used to combine different data types.
 * It declares most common methods to edit elements, like creating elements, adding,
 * removing and moving elements, checking validity of the element, etc.
 *
 */
public interface IMFElementContainer
{
	//
	// Get methods
	//
	/**
	 * Returns element by ID. 
	 * 
	 * @param id is element ID.
	 * @return the element with passed ID, or <code>null</code> if element does not exist in the list.
	 */
	public IMFElement getElement(int id);

	/**
	 * Returns element by name
	 * 
	 * @param name the name of element.
	 * @return the element with passed name, or <code>null</code> if element does not exist in the list.
	 */
	public IMFElement getElement(String name);

	/**
	 * Returns pointer of new element. 
	 * 
	 * @return new element to add.
	 */
	public IMFElement createElement();

	//
	// Add and remove methods
	//
	/**
	 * Removes element from the list by ID. 
	 * After removing the element from the list, it will be invalidated.
	 * 
	 * @param id is the element ID.
	 * @return <code>true</code> if element is successfully removed, otherwise <code>false</code>.
	 */
	public boolean removeElement(int id);

	/**
	 * Removes element from the list by name. 
	 * After removing the element from the list, it will be invalidated.
	 * 
	 * @param name is the name of the element.
	 * @return <code>true</code> if element is successfully removed, otherwise <code>false</code>.
	 */
	public boolean removeElement(String name);

	/**
	 * Adds the element in the list. If the element added successfully, a new ID will be assigned.
	 * If such ID exists in the list, the element is not added. Note, if the element already exists with passed ID,
	 * the old element will be destroyed (invalidated), and be replaced by new element.
	 * 
	 * @param element is the element to add in the list.
	 */
	public void addElement(IMFElement element);

	//
	// Miscellaneous methods
	//
	/**
	 * Returns the list of stored elements.
	 * If the list does not contain elements, the return value can be <code>null</code>.
	 * 
	 * @return The array of stored elements.
	 */
	public ArrayList<?> getElementList();

	/**
	 * Returns the position of passed element in the list.
	 * 
	 * @param element is the element to search.
	 * @return the position of found element or {@link IMFConstants#sInvalidPosition} if element is not found.
	 */
	public int getElementPosition(IMFElement element);

	/**
	 * Moves element indicated by ID at the passed position and returns the new position of the element.
	 * If the element already exist at passed position, no need to move element and the method returns
	 * found position.
	 * 
	 * @param elemId is the ID of the elements
	 * @param newPos is the new position to place. 
	 * @return is the position, where the element placed.
	 */
	public CMFPosition moveElement(int elemId, int newPos);

	/**
	 * Moves element at passed position and returns new position where the element is located.
	 * If the element already exist at passed position, the method returns the passed position.
	 * 
	 * @param element is the element to move.
	 * @param newPos is the new position to place.
	 * @return the new position of the element.
	 */
	public CMFPosition moveElement(IMFElement element, int newPos);

	/**
	 * Checks whether passed element can move.
	 * 
	 * @param elemId is the ID of the element.
	 * @param newPos is the position, where the element has to be moved.
	 * @return <code>true</code> if the element can be moved.
	 */
	public boolean canMoveElement(int elemId, int newPos);

	/**
	 * Checks whether passed element can be moved
	 * 
	 * @param element is the element to check.
	 * @param newPos is the new position, to move the element.
	 * @return <code>true</code> if the element can be moved.
	 */
	public boolean canMoveElement(IMFElement element, int newPos);

	//
	// Implementation of IMFElement
	//
	/**
	 * Checks whether object is valid or not.
	 * The method performs most check point to detect whether element fits all attributes.
	 * Invalid element breaks communication between XML data representation and IMFElement data,
	 * like checking element internal information for consistence, e.g. whether parent is set, etc.
	 * The implementation of method <code>isValid()</code> must be as following<br>
	 * 
	 * isValid() {<br>
	 *     boolean result = true;<br>
	 * <br>
	 *     // check member 1<br>
	 *     // check member 2<br>
	 * <br>
	 *     ...<br>
	 * <br>
	 *     // check child objects...<br>
	 *     if (result) {<br>
	 *         ...<br>
	 *     }<br>
	 * }
	 * <br>
	 * <br>
	 * @return <code>true</code> if the object is valid.
	 */
	public boolean isValid();
	
	/**
	 * Data element overwrites the method, to prepare for updating.
	 * For example, according to the demands, the element calls correct type of short method <code>parseElementAttributes(nodeObject)</code>,
	 * or by default parses the attributes of XML node. And after parsing the attributes, element
	 * parses child nodes, by passing child nodes to the data objects which call these methods.
	 * For example, if the object has <i>Field</i> child node, after updating its attributes,
	 * the object calls {@link IMFService#parseElements(ArrayList, String, IMFElementContainer, Class, Node)},
	 * defining the node name and relative data elements.<br>
	 * 
	 * Note, the implementation must be similar as following<br>
	 * 
	 * parseElement(Node nodeObject) {<br>
	 *     // parse the attributes of element<br>
	 * <br>
	 *     IMFService.parseElements(elemList, nodeName1, this, IMFElement1.class, nodeObject);<br>
	 *     IMFService.parseElements(elemList, nodeName2, this, IMFElement2.class, nodeObject);<br>
	 *     ...<br>
	 * <br>
	 *     where the nodeName1, and nodeName2 are names of some child nodes.<br>
	 *     
	 * }
	 * @param nodeObject is the node to parse
	 * @return <code>true</code> if element is successfully parsed.
	 */
	public boolean parseElement(Node nodeObject);
	
	/**
	 * Creates element.<br>
	 * 
	 * The description of method is similar to {@link IMFElementContainer#parseElement(Node)}.
	 * Please, refer to data of this method.
	 * 
	 * @param xmlDocument is the XML Document
	 * @return the created element or <code>null</code> if failed.
	 */
	public Element createElement(Document xmlDocument);
	
	/**
	 * Returns the total number of elements in the list.
	 * 
	 * @return the total number of element int the list.
	 */
	public int getChildCount();
	
	//
	// Internal usage methods
	//
	public void replaceElement(int pos, IMFElement element);
	
	/**
	 * This takes an element instance, unlike CMFUtilities.existElement, which matches by name over
	 * a raw list.
	 */
	public boolean existElement(IMFElement element);
	
	/**
	 * The method normalizes the element by reusing equal elements.
	 */
	public void normalize();
	
	/**
	 * This is the container counterpart of IMFElement.copy.
	 */
	public void copy(IMFElementContainer container);
}
