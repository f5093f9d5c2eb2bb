package com.renradex.common;

import com.renradex.CMFLogger;
import com.renradex.CMFPosition;
import com.renradex.IMFChildElement;
import com.renradex.IMFConstants;
import com.renradex.IMFElement;
import com.renradex.IMFElementContainer;
import com.renradex.common.CMFAbstractDataType.eDataType;

import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/** 
 * This is the container of Interface data types.
 * Derives from <code>CMFAbstractDataContainer<T></code> class, where <T> is <code>CMFAbstractDataType</code> type.
 * To have more information about data containers, please refer to <code>CMFAbstractDataContainer<T></code>.
 * 
 * @see CMFAbstractDataContainer 
 * @see CMFAbstractDataDocument
 * @see CMFDataTypeDefinedType
 * @see CMFDataTypeEnumerate
 * @see CMFDataTypeStructure
 * @see CMFDataTypePrimitive
 * @see CMFAbstractDataType
 */
public class	CMFDataTypeList extends CMFAbstractDataContainer<CMFAbstractDataType> {
	/** Internal logger object */
	private static final CMFLogger	sLog	= new CMFLogger(CMFDataTypeList.class);
	/** Serial ID of the object */
	private static final long serialVersionUID = -845664570641765511L;
	/** List of default types */
	private static final CMFPredefinedTypeList sPredefinedList	= new CMFPredefinedTypeList("data/datatype.xml");

	/** The parent document */
	private final CMFAbstractDataDocument mDocument;
	/** The list of custom data types */
	private final ArrayList<CMFAbstractDataTypeCustom>	mCustomList;

	/**
	 * Constructor
	 * @param document Parent document of the container object. Cannot be null.
	 */
	public CMFDataTypeList(CMFAbstractDataDocument document) {
		mDocument	= document;	// the document cannot be NULL
		mCustomList	= new ArrayList<>();	// the list of custom types in the container

		// Predefined types always come first, and custom types follow in the same order as
		// mCustomList. Custom index i therefore sits at i + (size() - mCustomList.size()) in this
		// list.
		addAll(sPredefinedList);
	}

	/**
	 * Copies content of source container to prior container. 
	 * 
	 */
	@Override
	public	void	copy(IMFElementContainer source) {
		if ( (source instanceof CMFDataTypeList) && (source != this) ) {
			CMFDataTypeList	list	= (CMFDataTypeList)source;
			for (CMFAbstractDataType elem:list) {
				// Each source element is cloned into this list's document and goes through
				// addElement. There, a custom type is added only if its ID is not already present.
				addElement( elem.clone(mDocument) );
			}
		}
	}

	/**
	 * Clones this object.
	 * 
	 * @param document The parent document, of this data object
	 */
	public CMFDataTypeList clone( CMFAbstractDataDocument document ) {
		CMFDataTypeList	result = new CMFDataTypeList(document);
		result.copy(this);
		return result;
	}

	/** Returns the list of predefined data types. */
	static CMFPredefinedTypeList	getPredefinedList() {
		return	sPredefinedList;
	}

	@Override
	public	IMFElement	createElement() {
		// Not used. This object is a container. Elements are already created
		return	null;
	}

	@Override
	public	boolean	removeElement(int elemId) {
		// Only positive IDs are looked up. For them the result is a custom-list index or -1.
		int index = elemId > 0 ? _existElement(elemId) : IMFConstants.sInvalidPosition;
		
		// shift is the number of predefined entries. Example: 15 entries with 3 custom gives shift
		// 12, so custom index 1 is entry 13.
		int shift = size() - mCustomList.size();
		if ( index >= 0 && index < Integer.MAX_VALUE ) {
			// Both lists are changed together to keep the offset between them.
			remove( index + shift );
			mCustomList.remove( index );
		}

		if ( index >= 0 )
			return	true;

		return	false;
	}

	/**
	 * Find the definition of given node and create specific element.
	 * Once the node is recognized, calls parse and store new created
	 * elements in to the internal list of individually created elements.
	 * 
	 * @param childNode The currently parsing node of XML.
	 */
	@Override
	protected	void	parseChildNode(Node childNode) {
		if ( childNode != null && childNode.getNodeType() == Node.ELEMENT_NODE ) {
			// Objects created here are not stored by this method. CMFDataTypeImported registers
			// itself with the document on a successful parse. Other kinds, such as primitives, are
			// skipped.
			switch ( CMFAbstractDataType.getDataTypeAttribute(childNode) ) {
			case DataTypeImported:
				new CMFDataTypeImported(mDocument, false).parseElement(childNode);
				break;

			case DataTypeDefined:
				new CMFDataTypeDefinedType(mDocument, false).parseElement(childNode);
				break;

			case DataTypeEnumerate:
				new CMFDataTypeEnumerate(mDocument, false).parseElement(childNode);
				break;

			case DataTypeStructure:
				new CMFDataTypeStructure(mDocument, false).parseElement(childNode);
				break;

			default:
				break;
			}
		}
	}

	
	/**
	 * Add the new element in the container list.
	 * If the element ID is 0, the element is predefined type, hence does not change. 
	 * 
	 */
	@Override
	public	void	addElement(IMFElement newElement) {
		if ( newElement != null && newElement instanceof CMFAbstractDataType ) {
			// ID 0 marks a predefined type. Only CMFAbstractPredefinedType instances not yet in
			// the list are added.
			if ( newElement.getId() == IMFConstants.sPredefineTypeId ) {
				if ( newElement instanceof CMFAbstractPredefinedType && contains(newElement) == false )
					add((CMFAbstractPredefinedType)newElement);
			} else if ( newElement instanceof CMFAbstractDataTypeCustom && _existElement(newElement.getId()) < 0 ) {
				if ( newElement instanceof IMFChildElement)
					((IMFChildElement)newElement).setParent(this);

				add((CMFAbstractDataTypeCustom)newElement);
				mCustomList.add((CMFAbstractDataTypeCustom)newElement);
			}
		}
	}

	/**
	 * Returns the position of the element with the requested ID in the list of custom types. 
	 * 
	 * @param elemId The ID of the searching element
	 * @return The position in the custom list, Integer.MAX_VALUE if the ID is 0, or -1 if not found.
	 */
	private	int	_existElement( final int elemId ) {
		int result = IMFConstants.sInvalidPosition;

		// A negative ID returns -1.
		if ( elemId > 0 ) {
			for ( int i = 0; i < mCustomList.size(); ++i ) {
				CMFAbstractDataTypeCustom	elem = mCustomList.get(i);
				if ( elem.getId() == elemId ) {
					result	= i;
					break;
				}
			}
		} else if ( elemId == IMFConstants.sPredefineTypeId ) {
			// The element with Id = 0 are predefined types, which are unique by nature.
			result	= Integer.MAX_VALUE;
		}

		return	result;
	}

	/**
	 * Returns the list of types of given data type.
	 * 
	 * @param whichType	Which type to look for.
	 * 
	 * @return List of types of given data type, or null if there are none.
	 * 
	 */
	public	ArrayList<CMFAbstractDataType>	getTypeList(eDataType whichType) {
		ArrayList<CMFAbstractDataType>	result = new ArrayList<>();

		for ( CMFAbstractDataType entry : this ) {
			if ( entry.getDataType() == whichType )
				result.add( entry );
		}

		// Gives null rather than an empty list, so callers must check for null.
		return	result.isEmpty() == false ? result : null;	
	}

	/**	Returns the list of custom data types. */
	public	ArrayList<CMFAbstractDataTypeCustom>	getCustomTypeList() {
		// This is the live list, so changes made through it change the container.
		return	mCustomList;
	}

	@Override
	public	 ArrayList<?>	getElementList(){
		return mCustomList;
	}

	/**
	 * Moves the element to the new position.
	 * 
	 * @param whichElement	Which type to move. SHould be a valid position in the list.
	 * @param moveSteps		How much steps to move.
	 * 
	 * @return	The position, where move is requested.
	 */
	@Override
	public	CMFPosition	moveElement(int whichElement, int moveSteps) {
		CMFPosition result = null;

		int shift = size() - mCustomList.size();

		// Positions are custom-list indexes. An out-of-range position gives null.
		if ( whichElement >= 0 && whichElement < mCustomList.size() ) {

			CMFAbstractDataTypeCustom	element = mCustomList.get(whichElement);

			// The target is clamped to the list. Example: with 5 custom types, moving position 3
			// by +4 gives 4, and moving position 1 by -3 gives 0.
			int newPosition = whichElement + moveSteps;
			if ( moveSteps < 0 ) {
				newPosition = newPosition < 0 ? 0 : newPosition;
			} else if ( moveSteps > 0 ) {
				newPosition = newPosition >= mCustomList.size() ? mCustomList.size() - 1 : newPosition;
			}

			// When clamping leaves the element in place, nothing moves and null is returned.
			if (newPosition != whichElement ) {
				mCustomList.remove(whichElement);
				mCustomList.add( newPosition, element);

				// The same move is repeated in the full list at the shifted indexes.
				remove( whichElement + shift );
				add( newPosition + shift, element );

				result = new CMFPosition( whichElement, newPosition );
			}
		}
		
		return	result;
	}

	@Override
	public	CMFPosition	moveElement(IMFElement element, int moveSteps) {
		int index = getElementPosition(element);
		return	index >= 0 ? moveElement(index, moveSteps) : null;		
	}

	@Override
	public	int	getElementPosition(IMFElement element) {
		for (int i = 0; i < mCustomList.size(); ++i ) {
			// Matches by ID, not by identity.
			if ( element.getId() == mCustomList.get(i).getId() )
				return i;
		}
		return	IMFConstants.sInvalidPosition;
	}

	@Override
    public void replaceElement(int itemId, IMFElement newElement) {

        // When no custom type has the ID, a custom newElement is appended to both lists instead.
        if ( itemId != Integer.MAX_VALUE ) {
            int shift = this.size() - mCustomList.size();
            for ( int i = 0; i < mCustomList.size(); ++i ) {
                CMFAbstractDataTypeCustom elem = mCustomList.get(i);
                if ( elem.getId() == itemId ) {
                    mCustomList.set(i, (CMFAbstractDataTypeCustom) newElement);
                    this.set( i + shift, (CMFAbstractDataTypeCustom) newElement);
                    return;
                }
            }           
        }

        if ( newElement instanceof CMFAbstractDataTypeCustom ) {
            this.add( (CMFAbstractDataTypeCustom)newElement );
            mCustomList.add( (CMFAbstractDataTypeCustom)newElement );
        }
    }

	@Override
	public	int	getChildCount() {
		return	mCustomList.size();
	}

	@Override
	public CMFAbstractDataType	newElement(boolean setDefaults) {
		// The container do not create any objects
		return null;
	}

	@Override
	protected	boolean	isValidNode(Node elemNode) {
		if ( elemNode != null && elemNode.getNodeType() == Node.ELEMENT_NODE && "DataTypeList".equalsIgnoreCase(elemNode.getNodeName()) ) {
			return	true;
		}

		return	false;
	}

	@Override
	protected	boolean	parseNodeAttributes(NamedNodeMap nodeAttributes) {
		return true;	// do nothing, there are no attributes, all elements are parsed as child nodes
	}

	@Override
	protected	void	addNewChildElement(CMFAbstractDataType child) {
		// The document just connects the child nodes. Nothing else. 
	}

	@Override
	protected	Element	createElementNode(Document doc) {
		// Predefined types are never written, and no node is created when there are no custom
		// types.
		return	mCustomList.isEmpty() == false ? doc.createElement("DataTypeList") : null;
	}

	@Override
	protected	void	createElementAttributes(Element elemNode, Document doc) {

	}

	@Override
	protected	void	createElementData(Element elemNode, Document doc) {
	}

	@Override
	protected	void	prepareParseNode(Node elemNode) {
		// Custom types are cleared before parsing so the parsed content replaces them.
		cleanTypes();
	}

	/**
	 * Clean all types. The predefined types are not touched, only custom types.
	 */
	public	void	cleanTypes() {
		removeAll(mCustomList);
		mCustomList.clear();
	}

	/**
	 * Add types from the source data container in the current list of custom types.
	 * @param dataSource Data type container object of source.
	 */
	public	void	addDataTypes(CMFDataTypeList dataSource) {
		if ( dataSource != null ) {
			ArrayList<CMFAbstractDataTypeCustom>	customList = dataSource.getCustomTypeList();
			for ( int i = 0; i < customList.size(); ++i ) {
				CMFAbstractDataTypeCustom dataType = customList.get(i);
				// Duplicates are found by toString name, not by ID. Each added copy is made for
				// this document and gets a new ID there.
				if (existsDataType( dataType ) == false )
					addElement(dataType.makeCopyForTarget(mDocument));
			}			
		}
	}

	/**
	 * Removes the data type from the list.
	 *
	 * @param dataRemove The data type to remove. 
	 * @return The removed data type, or null, if no data type found.
	 */
	public	CMFAbstractDataTypeCustom	removeDataType(CMFAbstractDataTypeCustom dataRemove) {
		CMFAbstractDataTypeCustom	result = null;
		if ( dataRemove != null ) {
			// Matching uses toString, which includes the namespace for imported types. Only the
			// first match is removed.
			String	name	= dataRemove.toString();

			for (int i = 0; result == null && i < mCustomList.size(); ++ i) {
				if ( mCustomList.get(i).toString().equals(name) ) {
					result = mCustomList.get(i);
					remove(i + size() - mCustomList.size());
					mCustomList.remove(i);
				}
			}
		}

		return	result;
	}

	/**
	 * Returns true if the requested data type exists with the same name.
	 * 
	 * @param dataSearch	The data type to search.
	 * @return	True if data type with same name exists in the list.
	 */
	public	boolean	existsDataType(CMFAbstractDataTypeCustom dataSearch) {
		boolean result	= false;
		if ( dataSearch != null ) {
			String name = dataSearch.toString();
			for ( int i = 0; result == false && i < mCustomList.size(); ++i ) {
				result = mCustomList.get(i).toString().equals(name);
			}
		}
		return	result;
	}

	/**
	 * Returns element with the given unique element ID.
	 * It searches in predefined, as well as in custom types.
	 * 
	 * @param elemId	Element ID to search.
	 * 
	 * @return	Returns the element with given ID. If the element ID was not found, null is returned.
	 */
	@Override
	public IMFElement	getElement(int elemId) {
		// The full list is searched first, then the custom list.
		IMFElement result = _getElement(this, elemId);
		return  result != null ?
				result :
				_getElement(mCustomList, elemId);
	}

	/**
	 * Searches an element with specified name.
	 * Before searching checks the name is not null.
	 * 
	 * @param elemName	The name of the searching type. Can not be null.
	 * @return	The found element, or null.
	 */
	@Override
	public	IMFElement	getElement(String elemName) {
		IMFElement	result = _getElement(this, elemName);
		return  result != null ?
				result :
				_getElement(mCustomList, elemName);		
	}

	private static IMFElement _getElement( ArrayList<?> arrayList, int elemId ) {
		IMFElement result = null;

		// Stops at the first element with the ID.
		for ( int i = 0; result == null && i < arrayList.size(); ++i ) {
			result = ((IMFElement)arrayList.get(i)).getId() == elemId ? (IMFElement)arrayList.get(i) : null;
		}

		return result;
	}

	private static IMFElement _getElement( ArrayList<?> arrayList, String elemName ) {
		IMFElement result = null;
		if ( elemName == null ) {
			sLog.err( "NULL name, cannot find element" );
			return result;
		}

		for ( Object obj : arrayList  ) {
			// Entries that are not elements are logged and skipped rather than ending the search.
			if ( (obj instanceof IMFElement) == false ) {
				sLog.err( "Unexpected data type [ " + obj.toString() + " ] in the list. Escaping."  );
				continue;
			}

			IMFElement elem = (IMFElement)obj;
			String name	= elem.toString();
			// Comparison uses toString and is case-sensitive, so an imported type must be asked
			// for as "namespace::name".
			if ( name.equals( elemName ) ) {
				result = elem;
				break;
			}
		}

		return result;
	}
}
