// Stand-in for an e-commerce store's API: serves the orders and payment plans of a JSON file.
// Usage: node stubs/loja.js PORT FILE. Each call must carry the header "token" with the file's token.
//   GET /pedidos?numero=&status=&dataInicial=   the orders, filtered by each parameter given
//   GET /pedidos/{numero}                       one order
//   GET /planospagamento/{codigo}               one payment plan
const http = require('http');
const fs = require('fs');

const [porta, arquivo] = process.argv.slice(2);
const loja = JSON.parse(fs.readFileSync(arquivo, 'utf8'));

http.createServer((req, res) => {
	const responder = (status, corpo) => {
		res.writeHead(status, { 'Content-Type': 'application/json; charset=utf-8' });
		res.end(JSON.stringify(corpo));
	};
	const url = new URL(req.url, 'http://localhost');
	const partes = url.pathname.split('/').filter(Boolean);
	if (req.method !== 'GET') return responder(405, { erro: 'Método não suportado' });
	if (req.headers.token !== loja.token) return responder(401, { erro: 'Token inválido' });
	if (partes.length === 1 && partes[0] === 'pedidos') {
		const filtro = url.searchParams;
		return responder(200, loja.pedidos.filter(pedido =>
			(!filtro.has('numero') || String(pedido.numero) === filtro.get('numero'))
			&& (!filtro.has('status') || pedido.status === filtro.get('status'))
			&& (!filtro.has('dataInicial') || pedido.data >= filtro.get('dataInicial'))));
	}
	const colecao = { pedidos: loja.pedidos, planospagamento: loja.planosPagamento }[partes[0]];
	const item = partes.length === 2 && colecao && colecao.find(i => String(i.numero ?? i.codigo) === partes[1]);
	return item ? responder(200, item) : responder(404, { erro: 'Não encontrado' });
}).listen(Number(porta), '127.0.0.1', () => console.log(`loja em http://127.0.0.1:${porta}`));
