package com.alvivel.farms.client.type;

/**
 * description: 列表条目类型工厂，Visitable.type(TypeFactory)按工厂返回条目类型
 */
public interface TypeFactory {
}
