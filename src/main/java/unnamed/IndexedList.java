/*
 * A RandomAccess List adding one method that maps a start index to another IndexedList.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface IndexedList extends List, RandomAccess
{
IndexedList subListFrom(int start);

}
