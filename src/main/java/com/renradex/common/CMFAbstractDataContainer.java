package com.renradex.common;

import com.renradex.CMFPosition;
import com.renradex.IMFChildElement;
import com.renradex.IMFConstants;
import com.renradex.IMFElement;
import com.renradex.IMFElementContainer;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Abstract container of child elements. The class extends {@link ArrayList} and implements
 * the {@link IMFElementContainer} interface.
 * 
 * 
 * Generic class declares implementation of following methods:
 * 
 * <li>{@linkplain #parseElement(Node)} parses the node and its child nodes
 * <li>{@linkplain #createElement(Document)} creates the element node with its attributes, data and children
 * <li>{@linkplain #createElement()} creates a new child element and adds it to the list
 * <li>{@linkplain #getChildCount()} returns the number of child elements
 *  
 *  Elements kept in the list are expected to implement {@link IMFElement}. Elements implementing
 *  {@link IMFChildElement} get this container set as their parent when added.
 * 
 * 
 * 
 * @param E type of child elements
 */
public abstract class CMFAbstractDataContainer <E> extends ArrayList<E> implements IMFElementContainer
{
	/******************************************************
	 * 
	 *               --- Static area ---
	 *               
	 ******************************************************/
	
	/** Serial ID */
	private static final long serialVersionUID = 3321903057343674077L;

	
	/******************************************************
	 * 
	 *               --- Abstract methods ---
	 *               
	 ******************************************************/
	
	public abstract E newElement(boolean create);
	
	/**
	 * By default the node is ignored and the child type comes from newElement(false); override
	 * this to choose the type from the node.
	 */
	protected E newElement(Node elemNode)
	{
		return newElement(false);
	}
	protected abstract boolean isValidNode(Node elemNode);
	protected abstract boolean parseNodeAttributes(NamedNodeMap nnmap);
	protected abstract void addNewChildElement(E e);
	protected abstract Element createElementNode(Document parentDoc);
	protected abstract void createElementAttributes(Element element, Document parentDoc);
	protected abstract void createElementData(Element element, Document parentDoc);
	
	/******************************************************
	 * 
	 *                     --- Methods ---
	 *               
	 ******************************************************/
	
	
	
	
	/**
	 * Parses child node. It creates a new child element of generic type and parses in case of success.
	 * If parsing succeeded, the child is passed to {@link #addNewChildElement(Object)}. 
	 * 
	 * @param childNode		The child node to parse.
	 * 
	 */
	protected void parseChildNode(Node childNode)
	{
		// Only element nodes become children; text, whitespace and comment nodes between them are
		// skipped.
		if (null != childNode && childNode.getNodeType() == Node.ELEMENT_NODE)
		{
			E child = newElement(childNode);
			// A child that is an IMFElement is parsed only through that interface, and the
			// container path is tried only when it is not one.
			if (child instanceof IMFElement)
			{
				if (((IMFElement)child).parseElement(childNode))
					addNewChildElement(child);
			}
			else if (child instanceof IMFElementContainer && ((IMFElementContainer)child).parseElement(childNode))
				addNewChildElement(child);	
		}
	}
	
	/**
	 * Creates child element(s). Elements of the list returned by <b>getElementList()</b> that implement
	 * {@link IMFElement} are created and appended to the parent element.
	 * 
	 * @param parent		Parent element. The created elements will be appended to this element.
	 * @param parentDoc		Parent document. It will be used to create new elements and nodes.
	 */
	protected void createChildElement(Element parent, Document parentDoc)
	{
		// child element(s) if available.
		ArrayList<?> childList = getElementList();
		for (Object child : childList)
		{
			// List entries that are not an IMFElement are skipped without producing output.
			Element elem = (child instanceof IMFElement) ? ((IMFElement)child).createElement(parentDoc) : null;
			if (null != elem)
				parent.appendChild(elem);
		}
	}
		
	/**
	 * Called before parsing of all child nodes
	 */
	protected void prepareParseNode(Node elemNode)
	{
		this.clear();
	}
	
	
	/******************************************************
	 * 
	 *                  --- Overrides ---
	 * 
	 ******************************************************/
	
	
	@Override
	public boolean parseElement(Node elemNode)
	{
		// by default there is no success
		boolean result = false;
		// check and initialize node element
		if (isValidNode(elemNode) && parseNodeAttributes(elemNode.getAttributes()))
		{
			// The list is cleared only after the node and its attributes pass validation, so a
			// rejected node leaves the existing children untouched. Once it passes, the result is
			// true even if every child fails to parse.
			prepareParseNode(elemNode);
			result = true;
			// get child node list.
			NodeList nodeList = elemNode.getChildNodes();
			// loop all listed nodes.
			for (int i = 0; i < nodeList.getLength(); i++)
			{
				parseChildNode(nodeList.item(i));
			}
		}
		return result;
	}


	@Override
	public Element createElement(Document parentDoc)
	{
		// The order is node, then attributes, then data, then children. If no node is created,
		// nothing is written and null is returned.
		Element result = createElementNode(parentDoc);
		if (null != result)
		{
			createElementAttributes(result, parentDoc);
			createElementData(result, parentDoc);
			createChildElement(result, parentDoc);
		}
		return result;
	}
	

	@Override
	public IMFElement createElement()
	{
		// The parent is set before the element is added, and the cast assumes E implements
		// IMFElement.
		E result = newElement(true);
		// just create a child element and add to array
		if (result instanceof IMFChildElement)
			((IMFChildElement)result).setParent(this);
		
		add(result);
		return (IMFElement)result;
	}
	
	
	@Override
	public IMFElement getElement(int elemId)
	{
		IMFElement result = null;
		for (E elem : this)
		{
			if (elemId == ((IMFElement) elem).getId())
			{
				result = (IMFElement)elem;	
				break;
			}
		}
		return result;
	}

	
	@Override
	public IMFElement getElement(String elemName)
	{
		IMFElement result = null;
		for (E elem : this)
		{
			// elemName must not be null, or equals throws.
			if (elemName.equals(((IMFElement) elem).getName()))
			{
				result = (IMFElement)elem;	
				break;
			}
		}
		return result;
	}

	
	@Override
	public boolean removeElement(int elemId)
	{
		boolean result = false;
		// Only the first match is removed. The break matters because remove shifts the later
		// indices.
		for (int i = 0; i < size(); i++)
		{
			if (elemId == ((IMFElement) get(i)).getId())
			{
				remove(i);
				result = true;
				break;
			}
		}
		return result;
	}
	
	
	@Override
	public boolean removeElement(String elemName)
	{
		boolean result = false;
		for (int i = 0; i < size(); i++)
		{
			if (elemName.equals(((IMFElement) get(i)).getName()))
			{
				remove(i);
				result = true;
				break;
			}
		}
		return result;
	}

	
	@Override
	public void addElement(IMFElement newElement)
	{
		// An id of 0 counts as unassigned, so such an element is never added. The same instance or
		// an equal id is also rejected.
		if (null != newElement && newElement.getId() != IMFConstants.sInvalidElementId && !existElement(newElement))
		{
			if (newElement instanceof IMFChildElement)
				((IMFChildElement)newElement).setParent(this);
			
			add((E)newElement);
		}
	}

	
	
	@Override
	public ArrayList<?> getElementList()
	{
		// The container itself is returned, so changes made through the list alter it.
		return this;
	}

	
	@Override
	public int getElementPosition(IMFElement element)
	{
		if (null == element || element.getId() == IMFConstants.sInvalidElementId)
			return IMFConstants.sInvalidPosition;
		
		int id = element.getId();
		for (int i = 0; i < size(); i++)
		{
			if (id == ((IMFElement) get(i)).getId())
				return i;
		}
		
		return IMFConstants.sInvalidPosition;
	}

	
	@Override
	public boolean canMoveElement(IMFElement element, int moveSteps)
	{
		return canMoveElement(getElementPosition(element), moveSteps);
	}
	

	/**
	 * moveElement does not consult this check.
	 */
	@Override
	public boolean canMoveElement(int elemPosition, int moveSteps)
	{
		// by default does not support move element
		return false;
	}

	
	@Override
	public CMFPosition moveElement(int whichElement, int moveSteps)
	{
		CMFPosition result = null;
		if (whichElement >= 0 && whichElement < size())
		{
			IMFElement element = (IMFElement) get(whichElement);
			// Targets are clamped to the list bounds. With size 5, index 1 and -3 steps, -2
			// becomes 0; index 3 and +4 steps gives 7, which becomes 4.
			int newPosition = whichElement + moveSteps;
			if (moveSteps < 0)
				newPosition = newPosition < 0 ? 0 : newPosition;
			else
			if (moveSteps > 0)
				newPosition = newPosition >= size() ? size() - 1 : newPosition;
			
			if (newPosition != whichElement)
			{
				// Because the element is removed before insertion, it ends up exactly at
				// newPosition.
				remove(whichElement);
				add(newPosition, (E) element);
			}
			
			// The returned position is produced even when nothing moved. Null means the index was
			// out of range.
			result = new CMFPosition(whichElement, newPosition);
		}
		
		return result;
	}

	
	@Override
	public CMFPosition moveElement(IMFElement element, int moveSteps)
	{
		int index = getElementPosition(element);
		return (index >= 0 ? moveElement(index, moveSteps) : null);
	}

	
	@Override
	public boolean isValid()
	{
		// An empty container is not valid.
		if (isEmpty())
			return false;
		
		return true;
	}
	
	
	@Override
	public int getChildCount()
	{
		return size();
	}

	/**
	 * Replaces the element with the given itemId by the new element. If no such element
	 * exists or itemId is Integer.MAX_VALUE, the new element is added to the list.
	 * 
	 * @param itemId the ID of item to replace
	 */
	@Override
	public void replaceElement(int itemId, IMFElement newElement)
	{
		// The new element belongs to this container, whether it replaces or is appended.
		if (newElement instanceof IMFChildElement)
			((IMFChildElement)newElement).setParent(this);
		
		// Integer.MAX_VALUE always appends. Otherwise a match is replaced in place, keeping its
		// position.
		if (itemId != Integer.MAX_VALUE)
		{
			for (int i = 0; i < size(); i++)
			{
				if (((IMFElement) get(i)).getId() == itemId)
				{
					set(i, (E)newElement);
					return;
				}
			}
		}
		
		// add new item
		add((E)newElement);
	}

	
	@Override
	public boolean existElement(IMFElement element)
	{
		boolean result = false;
		if (null != element)
		{
			for(E elem : this)
			{
				// A match is either the same instance or an equal id.
				if (elem == element || ((IMFElement)elem).getId() == element.getId())
				{
					result = true;
					break;
				}
			}
		}
		return result;
	}
	
	@Override
	public void normalize()
	{
		for(E elem : this)
		{
			((IMFElement)elem).normalize();
		}
	}

}
