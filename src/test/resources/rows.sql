-- The tests' rows: root is an admin; owner, mgr, ana, bob, cat and mover are members of project 1.
INSERT INTO ZMR_OPERATOR (OPERATOR_CODE, OPERATOR_NAME, OPERATOR_TYPE, OPERATOR_STATUS, OPERATOR_PARAM) VALUES
    ('root', 'Rita Root', 1, 0, NULL), ('owner', 'Olga Owner', 2, 0, 'zpmProjectId=1'),
    ('mgr', 'Max Manager', 2, 0, 'zpmProjectId=1'), ('ana', 'Ana Demand', 2, 0, 'zpmProjectId=1'),
    ('bob', 'Bob Tester', 2, 0, 'zpmProjectId=1'), ('cat', 'Cat Coder', 2, 0, 'zpmProjectId=1'),
    ('out', 'Otto Outsider', 2, 0, 'zpmProjectId=1'), ('none', 'Nina Kelly', 2, 0, NULL),
    ('gone', 'Gus Gone', 2, 1, NULL), ('mover', 'Mia Mover', 2, 0, 'zpmProjectId=2'),
    ('lonely', 'Leo Lonely', 2, 0, 'zpmProjectId=2');
-- project 2 is closed; by projectSeq the open ones come 3, 1, 4
INSERT INTO ZPM_PROJECT VALUES (1, 'Alpha', 0, 2), (2, 'Beta', 1, 0), (3, 'Gamma', 0, 1), (4, 'Delta', 0, 3);
INSERT INTO ZPM_MEMBER VALUES
    (1, 'owner', 0, 'demand'), (1, 'mgr', 1, 'manage'), (3, 'mgr', 1, 'manage'),
    (1, 'ana', 1, 'demand,operation'), (1, 'bob', 1, 'test,design'), (1, 'cat', 1, 'development'),
    (1, 'mover', 1, 'test'), (2, 'mover', 1, 'test'), (3, 'mover', 1, 'test'), (2, 'lonely', 1, 'test');
-- mgr reviews ana and bob; owner reviews mgr and cat
INSERT INTO ZPM_PERSON_READER VALUES ('ana', 'mgr'), ('bob', 'mgr'), ('mgr', 'owner'), ('cat', 'owner');
INSERT INTO ZPM_PERSON_REPORT VALUES
    (1, 'ana', 'test', 'second', TIMESTAMP '2026-01-02 09:00:00'),
    (2, 'ana', 'design', 'first', TIMESTAMP '2026-01-01 09:00:00'),
    (3, 'bob', 'test', 'other', TIMESTAMP '2026-01-01 10:00:00');
