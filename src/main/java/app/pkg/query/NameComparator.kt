/*
 * Sorts DataFile items ascending by name, with null names first per compareValues.
 */
package app.pkg.query

import com.jalvorix.ps.model.DataFile
import java.util.Comparator

class NameComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((a as DataFile).name, (b as DataFile).name)
    }
}
