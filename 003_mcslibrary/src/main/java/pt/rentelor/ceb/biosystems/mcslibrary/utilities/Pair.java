/*
 * Holds two values set by the constructor and read with getA and getB.
 */
package pt.rentelor.ceb.biosystems.mcslibrary.utilities;

public class Pair<A, B> {

	private A a;
	private B b;

	public Pair(A a, B b){
		this.a = a;
		this.b = b;
	}

	public A getA(){
		return a;
	}

	public B getB(){
		return b;
	}
}
