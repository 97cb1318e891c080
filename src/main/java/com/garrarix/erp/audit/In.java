/*
 * Models an In element holding an ordered, repeatable list of Parameter children. Each Parameter
 * is tracked in member slot 0 and in a lazily created Vector at vectorElements[0]. Every add,
 * insert, set and remove hands that Vector to a superclass helper. A static block registers the
 * Parameter tag and class in tables shared by all instances. initializeRegistry maps the element's
 * names to this class on a document manager.
 */
package com.garrarix.erp.audit;

import com.eibus.bdf.BusinessDocumentManager;
import com.eibus.co.dom.BusinessElementImpl;

import java.util.Dictionary;
import java.util.Hashtable;
import java.util.Vector;

public class In extends BusinessElementImpl { 
        static final String _TAG_NAME = "In"; 
        private static final String TAG_Parameter = "Parameter"; 
        private static final int m_Parameter = 0; 
        /**
         * Parameter uses index 0 in the member, vector and class arrays alike.
         */
        private static final int v_Parameter = 0; 
        private static final int c_Parameter = 0; 

        static Dictionary staticElementsByTagName = new java.util.Hashtable(1); 
        static Class[] staticClassElements = new Class[1]; 

        //-- Register the names of all classes 
        static { 
                // The vector index passed here ties the Parameter tag to vectorElements[0], the
                // list holding repeated entries.
                registerTagName(staticElementsByTagName, TAG_Parameter, 
                                m_Parameter, v_Parameter, c_Parameter); 
                staticClassElements[c_Parameter] = Parameter.class; 
        } 

        public String id() { 
                return "In"; 
        } 

        public In() { 
                super(_TAG_NAME); 
                initializeInstance(); 
        } 

        public void addParameter(Parameter a_Parameter) { 
                // The Vector is created on first add, insert or set, so a new In holds no list
                // until then.
                if (vectorElements[v_Parameter] == null) { 
                        vectorElements[v_Parameter] = new Vector(); 
                } 
                addMemberBusinessElement(memberElements, m_Parameter, 
                                a_Parameter, vectorElements[v_Parameter]); 
        } 

        /**
         * Reports 0 rather than failing when no Vector exists, as on a fresh instance or after
         * removeAllParameter.
         */
        public int sizeParameter() { 
                if (vectorElements[v_Parameter] == null){ 
                        return 0; 
                } 
                return vectorElements[v_Parameter].size(); 
        } 

        /**
         * Returns null when no Vector exists, whatever i is; otherwise elementAt throws
         * ArrayIndexOutOfBoundsException, a subclass of IndexOutOfBoundsException, for i below 0
         * or not below the size.
         */
        public Parameter getParameterAt(int i) throws 
                        IndexOutOfBoundsException { 
                if (vectorElements[v_Parameter] == null){ 
                        return null; 
                } 
                return (Parameter)vectorElements[v_Parameter].elementAt(i); 
        } 

        public void insertParameterAt(Parameter a_Parameter, int i) 
                        throws IndexOutOfBoundsException { 
                if (vectorElements[v_Parameter] == null) { 
                        vectorElements[v_Parameter] = new Vector(); 
                } 
                insertMemberBusinessElementAt(memberElements, 
                                m_Parameter, a_Parameter, 
                                vectorElements[v_Parameter], i); 
        } 

        /**
         * Unlike the getters, this throws when no Vector exists instead of treating the list as
         * empty.
         */
        public boolean removeParameter(Parameter a_Parameter) 
                        throws IndexOutOfBoundsException { 
                if (vectorElements[v_Parameter] == null) { 
                        throw new IndexOutOfBoundsException( 
                                        "Vector 'vectorElements[v_Parameter]' not present"); 
                } 
                return removeMemberBusinessElement(memberElements, m_Parameter, 
                                a_Parameter, vectorElements[v_Parameter]); 
        } 

        public void removeAllParameter() { 
                // The Vector, possibly null, is passed before being cleared; nulling it afterwards
                // makes sizeParameter return 0.
                removeAllMemberBusinessElement(memberElements, 
                                m_Parameter, vectorElements[v_Parameter]);         
                vectorElements[v_Parameter] = null; 
        } 

        public void removeParameterAt(int i) throws IndexOutOfBoundsException { 
                if (vectorElements[v_Parameter] == null) { 
                        throw new IndexOutOfBoundsException( 
                                        "Vector 'vectorElements[v_Parameter]' not present"); 
                } 
                removeMemberBusinessElementAt(memberElements, m_Parameter, 
                                vectorElements[v_Parameter], i); 
        } 

        /**
         * The element at i is read before the helper runs, so i must already be in range. For
         * example, on a fresh In, setParameterAt(p, 0) creates an empty Vector and elementAt(0)
         * then throws.
         */
        public void setParameterAt(Parameter a_Parameter, int i) 
                        throws IndexOutOfBoundsException { 
                if (vectorElements[v_Parameter] == null) { 
                        vectorElements[v_Parameter] = new Vector(); 
                } 
                setMemberBusinessElementAt(memberElements, 
                                m_Parameter, a_Parameter, 
                                vectorElements[v_Parameter], i, 
                                (BusinessElementImpl)vectorElements 
                                                [v_Parameter].elementAt(i)); 
        } 

        public String type() { 
                return _TAG_NAME; 
        } 

        /**
         * Maps the tag and the full class name to In, and In to itself as its implementation.
         */
        public static void initializeRegistry(BusinessDocumentManager manager) { 
                manager.registerName2Interface(_TAG_NAME, In.class); 
                manager.registerName2Interface("In", In.class); 
                manager.registerName2Interface("com.garrarix.erp.audit.In", 
                                In.class); 
                manager.registerInterface2Implementation(In.class,
								In.class);
        } 

        /**
         * One member slot and one vector slot per instance; the class array and tag dictionary are
         * shared statics.
         */
        private void initializeInstance() { 
                memberElements  = new BusinessElementImpl[1]; 
                vectorElements = new Vector[1]; 
                classElements = staticClassElements; 
                elementsByTagName = staticElementsByTagName; 
        }
}
