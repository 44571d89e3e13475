package com.hp.ov.it.ui;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Predicate interface and a few others for use in higher order functional
 * traversal.
 */
public class OvEmbEnumApply {
    // ---- PUBLIC INNER CLASSES AND INTERFACES ----------------------------- 
    
    /**
     * Basic interface used to do an action for cyclic containers of all
     * kinds.
     */
    public static interface Action {
	/**
	 * Executes an action for the object passed 
	 *@param object One element from some cyclic container like a Vector
	 *@return result of the action
	 */
	public Object execute(Object object);	
    }

    /**
     * Basic interface used to implement a predicate for cyclic containers of all
     * kinds.
     */
    public static interface Predicate {
	/**
	 * Executes a boolean test for the object passed 
	 *@param object One element from some cyclic container like a Vector
	 *@return True if the predicate holds true for the object passed
	 */
	public boolean execute(Object object);	
    }

    /**
     * Predicate that always holds for one exact object
     */
    static public class ObjectMatch implements Predicate {
	private Object m_matchElement;
	/**
	 * @param matchElement The element that always returns true with this predicate
	 */
	public ObjectMatch(Object matchElement) {m_matchElement = matchElement;}
	/**
	 * Tests identity, not equals.
	 */
	public final boolean execute(Object element) {return (element == m_matchElement);}	
    }


    /**
     * Predicate that always holds for all objects that are equal to the given Object
     */
    static public class ObjectEquals implements Predicate {
	private Object m_matchElement;
	/**
	 * @param matchElement The element that always returns true with this predicate
	 */
	public ObjectEquals(Object matchElement) {m_matchElement = matchElement;}
	/**
	 * A null element makes this throw. A null match element holds for no non-null element.
	 */
	public final boolean execute(Object element) {return (element.equals(m_matchElement));}	
    }
    
    /**
     * Predicate that returns the exact opposite result that the passed
     * predicate would return.
     */
    static public class Not implements Predicate {
	Predicate m_predicate;
	/**
	 * @param predicate The predicate to negate in the execute method
	 */
	public Not(Predicate predicate) {m_predicate = predicate;}
	public final boolean execute(Object element) {return(!(m_predicate.execute(element)));}	
    }
    

    // ---- CLASS METHODS AND PUBLIC INSTANCE METHODS -----------------------
    
    /**
     * Executes the given action once for each element of the collection
     * @param enumeration Collection to query in an enumerated object
     * @param action Action to execute
     */
    public static void forEach(Enumeration enumeration, Action action) {
	// Consumes the enumeration. The results of execute are discarded.
	while(enumeration.hasMoreElements()) {
	    action.execute(enumeration.nextElement());
	}
    }

    /**
     * Executes the given action for each element that satisfies the predicate
     * @param enumeration Collection to query in an enumerated object
     * @param predicate The predicate used to select the elements
     * @param action Action to execute
     */
    public static void forEachIf(Enumeration enumeration, Predicate predicate, Action action) {
	while(enumeration.hasMoreElements()) {
	    Object element = enumeration.nextElement();
	    if(predicate.execute(element)) {
		action.execute(element);
	    }
	}
    }



    /**
     * Find first matching element to the given predicate
     *@param enumeration Collection to query in an enumerated object
     *@param predicate The predicate used to evaluate all the tested objects
     *@return First object that passed the test, or null if none passed
     */
    public static Object find(Enumeration enumeration, Predicate predicate) {
	// A matched null element cannot be told apart from no match.
	Object element; 
	while(enumeration.hasMoreElements()) {
	    element = enumeration.nextElement();
	    if(predicate.execute(element)) {
		return element;
	    }
	}
	return null;
    }


    /**
     * Find element in collection that matches the given predicate, and remove it
     * from the collection in the same pass of the collection.
     *@param vector Collection to query in a Vector object
     *@param predicate The predicate used to evaluate all the tested objects
     *@return Object that passed the test and was removed from the collection, or 
     * null if none passed and no removal occurred
     */
    public static Object findAndRemove(Vector vector, Predicate predicate) {
	// Removes only the first match. index counts the elements before it. Example: [a, b, c] with b
	// matching gives index 1 and removes b. The predicate must not change the vector while it is
	// enumerated.
	Object objectSelected = null;
	int index = 0;
	Object element; 
	Enumeration enumeration = vector.elements();
	while(enumeration.hasMoreElements()) {
	    element = enumeration.nextElement();
	    if(predicate.execute(element)) {
		objectSelected = element;
		break;
	    } else {
		index++;
	    }
	}
	// A matched null element is returned as null and is not removed.
	if(objectSelected != null) {
	    vector.removeElementAt(index);
	}
	
	return objectSelected;
    }

 
    /**
     * Find all objects that match a given predicate 
     * @param enumeration Collection to query in an enumerated object
     * @param predicate The predicate used to evaluate all the tested objects
     * @return Vector of the matched objects, empty if none are "matched"
     */
    public static Vector findAll(Enumeration enumeration, Predicate predicate) {
	// create the return object
	Vector result = new Vector();	
	// Matches are kept in enumeration order.
	Object element;
	while(enumeration.hasMoreElements()) {
	    element = enumeration.nextElement();
	    if(predicate.execute(element)) {
		result.addElement(element);
	    }
	}

	return result;
    }
}
