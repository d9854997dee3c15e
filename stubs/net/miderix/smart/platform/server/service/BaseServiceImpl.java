// Stand-in for the maker's library.
package net.miderix.smart.platform.server.service;

import java.util.Collection;

import net.miderix.web.result.ListObject;

import org.apache.ibatis.session.RowBounds;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.GenericTypeResolver;
import org.springframework.util.ReflectionUtils;

import tk.mybatis.mapper.common.Mapper;
import tk.mybatis.mapper.entity.Example;

public abstract class BaseServiceImpl<E, ID, M extends Mapper<E>> implements BaseService<E, ID> {

    @Autowired
    protected M mapper;

    private final Class<?> entityClass = GenericTypeResolver.resolveTypeArguments(getClass(), BaseServiceImpl.class)[0];

    @Override
    public void insert(E entity) {
        insertBefore(entity);
        mapper.insert(entity);
    }

    @Override
    public void update(E entity) {
        updateBefore(entity);
        mapper.updateByPrimaryKeySelective(entity);
    }

    @Override
    public Collection<E> selectAll(Object searchParams) {
        return mapper.selectByExample(getExample(searchParams));
    }

    protected E selectOne(Object searchParams) {
        return mapper.selectOneByExample(getExample(searchParams));
    }

    protected ListObject<E> selectPage(SearchParams searchParams) {
        Example example = getExample(searchParams);
        int offset = (searchParams.getPage() - 1) * searchParams.getRows();
        return new ListObject<>(mapper.selectByExampleAndRowBounds(example, new RowBounds(offset, searchParams.getRows())),
                mapper.selectCountByExample(example));
    }

    protected Example getExample(Object searchParams) {
        Example example = new Example(entityClass);
        Example.Criteria criteria = example.createCriteria();
        ReflectionUtils.doWithFields(searchParams.getClass(), field -> {
            ReflectionUtils.makeAccessible(field);
            Object value = field.get(searchParams);
            String name = field.getName();
            String property = name.replaceAll("s$", "");
            if (value != null && ReflectionUtils.findField(entityClass, name) != null) {
                criteria.andEqualTo(name, value);
            } else if (value instanceof Collection && !((Collection<?>) value).isEmpty()
                    && ReflectionUtils.findField(entityClass, property) != null) {
                criteria.andIn(property, (Collection<?>) value);
            }
        });
        return example;
    }

    protected void insertBefore(E entity) {
    }

    protected void updateBefore(E entity) {
    }
}
