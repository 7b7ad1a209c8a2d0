-- The app's own catalogue rows; loading them again changes nothing.
MERGE INTO Configuracao (id, descricao, tipo) KEY (id) VALUES (1, 'Status dos pedidos importados', 'STATUS_PEDIDO_IMPORTACAO');
MERGE INTO Configuracao (id, descricao, tipo) KEY (id) VALUES (2, 'Envio do código de rastreio', 'ENVIO_RASTREIO');

MERGE INTO CobrancaEcommerce (id, descricao) KEY (id) VALUES (1, 'Boleto');
MERGE INTO CobrancaEcommerce (id, descricao) KEY (id) VALUES (2, 'Cartão de crédito');
MERGE INTO CobrancaEcommerce (id, descricao) KEY (id) VALUES (3, 'Pix');

MERGE INTO CatalogoPendencia (codigo, descricao, detalhamento) KEY (codigo) VALUES (1, 'Produto não cadastrado', 'O pedido traz um produto que o ERP não tem.');
MERGE INTO CatalogoPendencia (codigo, descricao, detalhamento) KEY (codigo) VALUES (2, 'Cobrança não vinculada', 'A forma de pagamento do pedido não está vinculada a uma cobrança do ERP para esta loja.');
MERGE INTO CatalogoPendencia (codigo, descricao, detalhamento) KEY (codigo) VALUES (3, 'Plano de pagamento não vinculado', 'O plano de pagamento do pedido não está vinculado a um plano do ERP para esta loja.');
MERGE INTO CatalogoSolucao (id, descricao, catalogoPendencia_codigo) KEY (id) VALUES (1, 'Cadastre o produto no ERP com o código que a loja usa.', 1);
MERGE INTO CatalogoSolucao (id, descricao, catalogoPendencia_codigo) KEY (id) VALUES (2, 'Vincule a forma de pagamento a uma cobrança em Cobranças > Integração.', 2);
MERGE INTO CatalogoSolucao (id, descricao, catalogoPendencia_codigo) KEY (id) VALUES (3, 'Vincule o plano da loja a um plano do ERP em Planos de pagamento > Integração.', 3);
