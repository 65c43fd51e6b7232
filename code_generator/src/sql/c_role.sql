CREATE TABLE c_role (
    role_id INTEGER PRIMARY KEY,
    role_code TEXT,
    role_name TEXT,
    role_desc TEXT
);
INSERT INTO c_role (role_id, role_code, role_name, role_desc) VALUES (1, 'manager', '管理员', '管理农场员工和农事');
INSERT INTO c_role (role_id, role_code, role_name, role_desc) VALUES (2, 'owner', '农场主', '农场所有者，可修改农场资料和管理员工');
INSERT INTO c_role (role_id, role_code, role_name, role_desc) VALUES (3, 'staff', '员工', '记录农事，不能管理员工');
