/*
 * Stand-in for the host workbench's serializer of saved structures (not served by any registry).
 */
package org.optflux.core.saveloadproject.abstractions;

import java.io.File;
import java.io.IOException;

public interface ISerializer<T> {

	void serialize(T object, File file) throws IOException;

	T deserialize(File file) throws IOException, ClassNotFoundException;
}
