/*
 * Stand-in for mew's IndexedHashMap (not served by any registry): an insertion-ordered map whose
 * keys and values can also be read by position.
 */
package pt.rentelor.ceb.biosystems.mew.utilities.datastructures.map.indexedhashmap;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class IndexedHashMap<K, V> extends LinkedHashMap<K, V> {

	private static final long serialVersionUID = 1L;

	public IndexedHashMap() {
		super();
	}

	public IndexedHashMap(int initialCapacity) {
		super(initialCapacity);
	}

	public K getKeyAt(int index) {
		return new ArrayList<K>(keySet()).get(index);
	}

	public V getValueAt(int index) {
		return get(getKeyAt(index));
	}
}
