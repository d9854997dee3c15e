// Stand-in for the maker's library.
package net.miderix.web.result;

import java.util.Collections;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class ListObject<T> {

    private List<T> list;

    private long total;

    public static <T> ListObject<T> empty() {
        return new ListObject<>(Collections.emptyList(), 0);
    }
}
