/*
 * Lets any TransferSession expose its type parameters as a raw ArrayList.
 */
package reflect.model;

import java.util.ArrayList;

public interface TypeParameterOwner extends TransferSession {
    ArrayList getTypeParameters();

}
