// Stand-in for the maker's library.
package net.miderix.smart.platform.server.service;

import java.util.Collection;

public interface BaseService<E, ID> {

    void insert(E entity);

    void update(E entity);

    Collection<E> selectAll(Object searchParams);
}
