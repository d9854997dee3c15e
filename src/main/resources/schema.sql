CREATE TABLE IF NOT EXISTS wx_user (
    open_id VARCHAR(64) PRIMARY KEY,
    app_id VARCHAR(64) NOT NULL,
    app_name VARCHAR(128),
    union_id VARCHAR(64),
    activated BOOLEAN
);

CREATE TABLE IF NOT EXISTS user_tag_mapping (
    open_id VARCHAR(64) NOT NULL,
    tag_id INT NOT NULL,
    PRIMARY KEY (open_id, tag_id)
);
