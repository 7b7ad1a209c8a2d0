package br.com.miletix.winecommerce.domain.agendamento;

public enum TipoIntervalo {
	MINUTOS, HORAS, DIAS
}
