/*
 * Declares an empty public class with no fields or methods.
 */
package co.gov.velnofen.orfeo.flujos.java;

public class componentes {

}
