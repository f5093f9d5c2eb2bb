package com.renradex.common;

import com.renradex.CMFPosition;
import com.renradex.IMFConstants;
import com.renradex.IMFElement;
import com.renradex.IMFElementContainer;

import java.util.ArrayList;
import java.util.Iterator;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The base class of a method with a list of parameters.
 * 
 * <code>
 *                  <Method ID="" Name="" isDepcrecated=""><br>
 *                  &#160;<DeprecateHint></DeprecateHint><br>
 *                  &#160;<Description></Description><br>
 *                  &#160;<ParamList><br>
 *                  &#160;&#160;<IMFElement - Parameter /><br>
 *                  &#160;&#160;<IMFElement - Parameter /><br>
 *                  &#160;</ParamList><br>
 *                  </Method><br>
 * </code>
 *
 */
public abstract class CMFAbstractMethod implements IMFElement, IMFElementContainer, IMFInterface {

    /**
     * Parameter list rule: once a parameter has a default value (hasValue), every later one has
     * one too. addElement, moveElement and the default-value helpers below keep this.
     */
    protected CMFAbstractDataDocument       mDocument;
    protected ArrayList<CMFParamElement>    mParamList;
    protected int                           mElemId;
    protected String                        mName;
    protected String                        mDescription;
    protected boolean                       mIsDeprecated;
    protected String                        mDeprecateHint;

    /**
     * Constructor. Initializes internal parameter list.
     * 
     */
    public CMFAbstractMethod(CMFAbstractDataDocument document) {
        this.mDocument      = document;
        mParamList          = new ArrayList<>();
        mElemId             = IMFConstants.sInvalidElementId;
        mName               = "";
        mDescription        = "";
        mIsDeprecated       = false;
        mDeprecateHint      = "";
    }

    public CMFAbstractDataDocument getOwnerDocument() {
        return mDocument;
    }
    
    @Override
    public void copy(IMFElement source) {

        // Copies only name, description and deprecation; the ID and the parameters stay unchanged.
        if ( source instanceof CMFAbstractMethod && source != this ) {

            CMFAbstractMethod src = (CMFAbstractMethod) source;
            this.mName           = src.mName; 
            this.mDescription    = src.mDescription; 
            markDeprecated( src.isDeprecated(), src.getDeprecatedHint() );
        }
    }

    @Override
    public void copy(IMFElementContainer source) {
        
        if ( source instanceof CMFAbstractMethod && source != this ) {
            CMFAbstractMethod src = (CMFAbstractMethod) source;
            // The cast selects the IMFElement overload, which copies only the header fields.
            copy( (IMFElement)src );
            
            // Clones are made in this method's document and appended; the list is not cleared
            // first, and addElement drops a clone whose ID already exists here.
            for ( CMFParamElement elem : src.mParamList ) {
                this.addElement( elem.clone(this.mDocument) );
            }

        }
    }

    /**
     * Set elements with default values:<br>
     * Name    - "NewAbstractMethod".<br>
     * ID      - ID taken from document.
     * 
     */
    protected void setDefaults() {
        // Requires a non-null document.
        mElemId = mDocument.getUniqueId();
        mName = "NewAbstractMethod";
    }

    /**
     * Returns the list of parameters.
     * 
     * @return List of parameters. The list may be empty.
     */
    public ArrayList<CMFParamElement> getParameterList( ) {
        return mParamList;
    }

    /**
     * Sets new list of parameters.
     * 
     * @param paramList The new list to set.
     */
    public void setParameterList( ArrayList<CMFParamElement> paramList ) {
        // A non-null list is kept by reference, so later changes by the caller show up here. A
        // null clears the current list. Every entry is then re-parented to this method.
        if ( paramList != null ) {
            this.mParamList = paramList;
        } else {
            this.mParamList.clear();
        }
        
        for( CMFParamElement param : this.mParamList ) {
            param.setParent( this );
        }
    }

    @Override
    public IMFElement getElement( int elemId ) {
        for( CMFParamElement param : mParamList ) {
            if ( elemId == param.getId() ) {
                return param;
            }
        }
        return null;
    }

    @Override
    public IMFElement getElement( String elemName ) {
        for( CMFParamElement param : mParamList ) {
            // elemName must be non-null.
            if ( elemName.equals(param.getName()) ) {
                return param;
            }
        }
        return null;
    }

    @Override
    public IMFElement createElement() {
        // The new parameter takes the document's first data type, or null if the document has
        // none. It is not added to the list.
        CMFParamElement result = new CMFParamElement(this.mDocument, this, true);
        result.setDataType( !mDocument.getDataTypeList().isEmpty() ? mDocument.getDataTypeList().get(0) : null);
        return result;
    }
    
    @Override
    public boolean removeElement(int elemId) {

        // Removes only the first parameter with that ID.
        for ( int i = 0; i < mParamList.size(); ++i ) {
            CMFParamElement param = mParamList.get(i);
            if ( elemId == param.getId() ) {
                mParamList.remove(i);
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean removeElement(String elemName) {

        for ( int i = 0; i < mParamList.size(); ++i ) {
            CMFParamElement param = mParamList.get(i);
            if ( param.getName().equals(elemName) ) {
                mParamList.remove(i);
                return true;
            }
        }

        return false;
    }

    @Override
    public void addElement(IMFElement newElement) {
    
        // Null, non-parameter elements and duplicate IDs are dropped silently.
        if ( newElement != null && newElement instanceof CMFParamElement 
            && getElement(newElement.getId()) == null ){

            CMFParamElement param = (CMFParamElement) newElement;
            // If the current last parameter has a default, the new one is forced to have one,
            // which keeps defaults at the tail. Example: (a, b=1) plus c makes c defaulted.
            if ( !mParamList.isEmpty() && mParamList.get(mParamList.size() - 1).hasValue() ) {
                param.setHasValue(true);
            }
            
            param.setParent(this);
            mParamList.add(param);
        }
    }

    @Override
    public ArrayList<?> getElementList() {
        return mParamList;
    }

    @Override
    public int getElementPosition(IMFElement element) {
        // A null element or ID 0 gives -1.
        int elemId = element != null ? element.getId() : 0;
        if ( elemId == IMFConstants.sInvalidElementId ) {
            return IMFConstants.sInvalidPosition;
        }

        for ( int i = 0; i < mParamList.size(); ++i ) {
            if ( elemId == mParamList.get(i).getId() ) {
                return i;
            }
        }

        return IMFConstants.sInvalidPosition;
    }

    @Override
    public CMFPosition moveElement( int whichElement, int moveSteps ) {

        CMFPosition result = null;
        // Only the upper bound is checked. An index past the end returns null, and a negative one
        // throws from ArrayList.get.
        if ( whichElement < mParamList.size() ) {

            CMFParamElement element = mParamList.get(whichElement);
            int newPosition         = whichElement + moveSteps;

            // Clamps the target into the list. Example: size 4, index 1: +5 gives 3, -3 gives 0.
            if ( moveSteps < 0 ) {
                newPosition = newPosition < 0 ? 0 : newPosition;
            } else if ( moveSteps > 0 ) {
                newPosition = newPosition >= mParamList.size() ? mParamList.size() - 1 : newPosition;
            }

            if ( newPosition != whichElement ) {

                // With defaults present, a defaulted parameter may only land at or after the first
                // default, and a plain one only before it. Otherwise null is returned. Example:
                // (a, b, c=1, d=2), defPos 2: a by +2 is refused, d by -1 is allowed.
                int defPos = getFirstParamWithDefaultValue();
                if ( defPos >= 0 ) {

                    if ( element.hasValue() && newPosition >= defPos ) {
                        // After the removal, inserting at newPosition leaves the element exactly
                        // at that index.
                        mParamList.remove(whichElement);
                        mParamList.add(newPosition, element);
                        result = new CMFPosition (whichElement, newPosition);
                    } else if ( !element.hasValue() && newPosition < defPos) {
                        mParamList.remove(whichElement);
                        mParamList.add(newPosition, element);
                        result = new CMFPosition (whichElement, newPosition);
                    }
                } else {
                    mParamList.remove(whichElement);
                    mParamList.add(newPosition, element);
                    result = new CMFPosition (whichElement, newPosition);
                }
            } else {
                // Zero steps, or a clamp back to the same index, still returns a position, not
                // null.
                result = new CMFPosition (whichElement, newPosition);
            }
        }

        return result;
    }

    @Override
    public CMFPosition moveElement( IMFElement element, int moveSteps ) {
        int whichElement = getElementPosition(element);
        return whichElement >= 0 ? moveElement( whichElement, moveSteps ) : null;
    }

    @Override
    public int getChildCount() {
        return mParamList.size();
    }

    @Override
    public String getName() {
        return this.mName;
    }

    @Override
    public void setName(String newName) {
        this.mName = newName;
    }

    @Override
    public int getId() {
        return mElemId;
    }
    
    @Override
    public void setId( int newId ) {
        mElemId = newId;
    }

    @Override
    public String getDescription() {
        return mDescription;
    }
    
    @Override
    public void setDescription(String description) {
        mDescription = description;
    }
    
    @Override
    public boolean isValid() {
        // Needs a non-empty name as well as a nonzero ID. mName must not be null.
        return (mElemId != IMFConstants.sInvalidElementId && !mName.isEmpty());
    }
    
    @Override
    public void invalidate() {
        // Also drops all parameters.
        mParamList.clear();
        mElemId          = IMFConstants.sInvalidElementId;
        mName            = "";
        mDescription     = "";
        mIsDeprecated    = false;
        mDeprecateHint   = "";
    }

    /**
     * Parses and adds new parameters to list.
     * 
     * @param elemNode  The Parameter node.
     * 
     * @return true if successfully parsed.
     */
    protected boolean parseParameters( Node elemNode ) {

        if ( elemNode == null || !"ParamList".equalsIgnoreCase( elemNode.getNodeName() ) ) {
            return false;
        }

        NodeList nodeList = elemNode.getChildNodes();
        for (int i = 0; i < nodeList.getLength(); ++i) {
            Node node = nodeList.item(i);
            // Parameters that fail to parse are dropped. Parsed ones are appended without the
            // default-order check.
            if ( node.getNodeType() == Node.ELEMENT_NODE ) {
                CMFParamElement param = new CMFParamElement(mDocument, this, false);
                if ( param.parseElement(node) ) {
                    param.setParent(this);
                    mParamList.add(param);
                }
            }
        }

        // True even when no parameter was added.
        return true;
    }

    /**
     * Creates and returns ParamList node with attributes and children, if not empty.
     * 
     * @param doc   The XML document to create nodes.
     * @return ParamList without attributes or <i>null</i> if empty.
     */
    protected Element createParamElement(Document doc) {

        // Null when empty, so callers must not append the result unconditionally.
        if ( mParamList.isEmpty() ) {
            return null;
        }
        
        Element result = doc.createElement( "ParamList" );
        for ( CMFParamElement param : mParamList ) {
            result.appendChild( param.createElement(doc) );
        }
        
        return result;
    }

    /**
     * Parses and checks imported method node.
     * 
     * @param nodeMethod   Node type to parse.
     * 
     * @return true if the method node is successfully parsed.
     */
    protected boolean parseMethodNode( Node nodeMethod ) {
        // Cleared before the name check, so a rejected node leaves this method empty and invalid.
        invalidate();

        if ( nodeMethod == null || !"Method".equalsIgnoreCase(nodeMethod.getNodeName()) ) {
            return false;
        }
        
        Node attrName   = nodeMethod.getAttributes().getNamedItem("Name");
        Node attrId     = nodeMethod.getAttributes().getNamedItem("ID");
        Node attrDepr   = nodeMethod.getAttributes().getNamedItem("isDepcrecated");

        if ( attrName == null || attrId == null ) {
            return false;    // Method node without name and ID, can be ignored.
        }
        
        mName            = attrName.getNodeValue();
        // A non-numeric ID throws NumberFormatException after mName is already set.
        mElemId          = Integer.parseInt( attrId.getNodeValue() );
        // Only "true", in any letter case, gives true.
        mIsDeprecated    = attrDepr != null ? Boolean.valueOf( attrDepr.getNodeValue() ) : false;
        // Registers with the document only after the required attributes were read.
        mDocument.elementCreated(this);
        
        return true;
    }
    
    /**
     * Sets attributes of Method node type.
     * 
     * @param doc           The XML document to create nodes.
     * @param node          The parent node to add attributes.
     */
    protected void createMethodNodeAttributes(Document doc, Element node) {

        // set common attributes
        node.setAttribute("ID",   String.valueOf(mElemId) );
        // String.valueOf writes a null name as "null".
        node.setAttribute("Name", String.valueOf(mName) );
        
        // The flag is written only when set; the parser defaults to false.
        if ( isDeprecated() ) {
            node.setAttribute("isDepcrecated", String.valueOf(mIsDeprecated) );
        }
    }

    /**
     * Creates Method node.
     * 
     * @param doc           The XML document to create nodes.
     * 
     * @return Created Method node if object is valid. Otherwise returns null.
     */
    protected Element createMethodNode( Document doc ) {
        Element result = null;
        // An invalid method gives null.
        if ( isValid() ) {
            result = doc.createElement("Method");
            createMethodNodeAttributes( doc, result );
        }
        return result;
   }

    /**
     * Parses child node. Returns true if child parsed successfully.
     * 
     * @param childNode     The child node to parse.
     * 
     * @return true if child successfully parsed.
     */
    protected boolean parseChildNode(Node childNode) {

        // Non-element nodes count as handled. Only unknown element names return false.
        if ( childNode != null && childNode.getNodeType() == Node.ELEMENT_NODE ) {

            final String nodeName = childNode.getNodeName();
            if ( "Description".equalsIgnoreCase( nodeName ) ) {
                mDescription = childNode.getTextContent();
            } else if ( "DeprecateHint".equalsIgnoreCase( nodeName )) {
                // Stored regardless of the flag; getDeprecatedHint hides it unless deprecated.
                setDeprecatedHint( childNode.getTextContent() );
            } else if ( "ParamList".equalsIgnoreCase(nodeName) ) {
                parseParameters(childNode);
            } else {
                return false;
            }
        }
        
        return true;
    }

    /**
     * Adds child nodes to the parent node, passed to the method.
     * 
     * @param methodNode    The parent node, where the child nodes are added.
     * @param doc           The XML document to add nodes.
     * 
     * @return The parent node with added children.
     */
    protected Element addChildNodes(Element methodNode, Document doc) {
        if ( methodNode == null ) {
            return null;
        }

        if ( isDeprecated() ) {
            Element elemDepr = doc.createElement( "DeprecateHint" );
            elemDepr.setTextContent( getDeprecatedHint() );
            methodNode.appendChild(elemDepr);
        }

        // create description
        Element descr = doc.createElement( "Description" );
        // An empty description still yields an empty Description element.
        if ( !this.mDescription.isEmpty() ) {
            descr.setTextContent(mDescription);
        }
        methodNode.appendChild(descr);

        // create list of parameters
        if ( !mParamList.isEmpty() ) {        

            Element params = doc.createElement( "ParamList" );
            for ( CMFParamElement param : mParamList ) {
                Element elem = param.createElement(doc);
                // Parameters that produce no node are skipped.
                if ( elem != null ) {
                    params.appendChild(elem);
                }
            }

            methodNode.appendChild(params);
        }

        return methodNode;
    }
    
    @Override
    public boolean isDeprecated() {
        return this.mIsDeprecated; 
    }

    @Override
    public void markDeprecated(boolean isDeprecated, String hint) {
        mIsDeprecated = isDeprecated;
        // A null hint, or clearing the flag, keeps the previous hint.
        if ( hint != null && isDeprecated ) {
            mDeprecateHint = hint;
        }
    }

    @Override
    public String getDeprecatedHint() {
        return mIsDeprecated ? this.mDeprecateHint : "";
    }

    @Override
    public void setDeprecatedHint(String hint) {
        this.mDeprecateHint = hint;
    }

    @Override
    public void replaceElement(int elemId, IMFElement newElement) {

        // ID 0 or a non-parameter is ignored. Integer.MAX_VALUE appends instead of replacing. If
        // no ID matches, the list is unchanged, but the element's parent has already been set.
        if ( elemId == IMFConstants.sInvalidElementId || !(newElement instanceof CMFParamElement) ) {
            ; // Invalid, do nothing
        } else { 
            ((CMFParamElement)newElement).setParent(this);
            if ( elemId == Integer.MAX_VALUE ) {
                mParamList.add( (CMFParamElement) newElement );
            } else {
                for ( int i = 0; i < mParamList.size(); ++i ) {
                    if ( elemId == mParamList.get(i).getId() ) {
                        mParamList.set(i, (CMFParamElement) newElement);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public boolean existElement( IMFElement element ) {

        if ( !(element instanceof CMFParamElement) ) {
            return false;
        }
        
        for ( CMFParamElement param : mParamList ) {
            // Matches by identity or by ID.
            if ( param == element || param.getId() == element.getId() ) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void normalize() {
        for ( CMFParamElement param : mParamList ) {
            param.normalize();
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Same object, or same ID for any IMFElement.
        return obj != this ? (obj instanceof IMFElement ? ((IMFElement)obj).getId() == this.getId() : false) : true;
    }

    @Override
    public int hashCode() {
        return this.getId();
    }
    
    @Override
    public String toString() {
        return getName();
    }
    
    /**
     * Returns position of first parameter, which has default value. If parameter is not found then returns -1.
     * @return Position of first parameter with default value or -1.
     */
    public int getFirstParamWithDefaultValue() {

        // -1 when no parameter has a default. Otherwise, under the tail rule, this is where the
        // defaulted tail starts.
        int result = IMFConstants.sInvalidPosition;
        for (int i = 0; i < mParamList.size(); ++i) {
            CMFParamElement param = mParamList.get(i);
            if ( param.hasValue() ) {
                result = i;
                break;
            }
        }
        
        return result;
    }

    /**
     * Returns true if the parameter must have default value, i.e. it is placed
     * after the first parameter with default value.
     *  
     * @param whichParam        The parameter to check.
     *  
     * @return true if the parameter must have default value.
     */
    public boolean mustHaveDefault(CMFParamElement whichParam ) {
        
        int firstDef = getFirstParamWithDefaultValue();
        // An element not in the list has position -1 and gives false. Example: (a, b=1, c=2):
        // firstDef 1, so c gives true and b gives false.
        return firstDef >= 0 ? getElementPosition(whichParam) > firstDef : false;
    }
    
    /**
     * Returns true if the default value can be changed. This method is used by last parameter
     * without default value, as well as first default parameter - of the parameter pair Param-ParamDefault.
     * Other parameters are not allowed to change their default values. 
     * 
     * @param whichParam        The parameter to check.
     *  
     * @return true if default value can be changed.
     */
    public boolean canChangeDefaultValue(CMFParamElement whichParam ) {
        int pos = getElementPosition(whichParam);
        if ( pos < 0 ) {
            return false;
        }
        
        int defPos = getFirstParamWithDefaultValue();
        // With no defaults, only the last parameter may gain one. Otherwise only the last plain
        // parameter and the first defaulted one may change. Example: (a, b, c=1, d=2): defPos 2,
        // so only b and c.
        return (defPos < 0) ? (pos == mParamList.size() - 1) : ((pos == defPos - 1) || (pos == defPos));
    }
    
    @Override
    public boolean canMoveElement( IMFElement element, int moveSteps ) {
        return canMoveElement( getElementPosition(element), moveSteps );
    }

    @Override
    public boolean canMoveElement( int elemPosition, int moveSteps ) {
        boolean result = false;
        // Unlike moveElement there is no clamping: a target outside the list gives false, so a
        // true result means moveElement lands exactly at elemPosition + moveSteps.
        if ( elemPosition >= 0 && elemPosition < mParamList.size() ) {

            CMFParamElement element = mParamList.get(elemPosition);
            int newPosition = elemPosition + moveSteps;

            if ( newPosition >= 0 && newPosition < mParamList.size() ) {

                if ( newPosition != elemPosition ) {

                    int defPos = getFirstParamWithDefaultValue();
                    if ( defPos >= 0 ) {

                        if ( element.hasValue() && newPosition >= defPos ) {
                            result = true;
                        } else if ( !element.hasValue() && 
                                newPosition < defPos) {
                            result = true;
                        }
                    } else {
                        result = true;
                    }
                } else {
                    result = true;
                }
            }
        }

        return result;
    }

    @Override
    public int compareTo( IMFElement element ) {
        // Orders methods by name; any other element compares as 0.
        return element instanceof CMFAbstractMethod ? mName.compareTo(element.getName()) : 0;
    }

}
