CREATE TABLE dic_business_scope (
    scope_id INTEGER PRIMARY KEY,
    scope_code TEXT,
    scope_value TEXT,
    parent_code TEXT
);
INSERT INTO dic_business_scope (scope_id, scope_code, scope_value, parent_code) VALUES (1, '1', '蔬菜', '0');
INSERT INTO dic_business_scope (scope_id, scope_code, scope_value, parent_code) VALUES (2, '2', '水果', '0');
INSERT INTO dic_business_scope (scope_id, scope_code, scope_value, parent_code) VALUES (3, '3', '粮油', '0');
INSERT INTO dic_business_scope (scope_id, scope_code, scope_value, parent_code) VALUES (4, '4', '菌类', '0');
INSERT INTO dic_business_scope (scope_id, scope_code, scope_value, parent_code) VALUES (5, '5', '其他', '0');
