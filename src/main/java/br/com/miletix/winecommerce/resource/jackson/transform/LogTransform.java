/*
 * Flattens a log entry into a DTO. Enum fields become their constant names, the timestamp becomes
 * a Date, and the linked branch becomes its code.
 */
package br.com.miletix.winecommerce.resource.jackson.transform;

import br.com.miletix.winecommerce.basic.LogDto;
import br.com.miletix.winecommerce.basic.Transform;
import br.com.miletix.winecommerce.domain.log.Log;
import br.com.miletix.winecommerce.utils.ConversorUtil;

import org.springframework.stereotype.Component;

@Component
public class LogTransform implements Transform<Log, LogDto> {
    @Override
    public LogDto parse(Log obj) {
        LogDto dto = new LogDto();
        // Each enum maps null to null and otherwise to name(). No enum's absence stops the others
        // from being copied.
        dto.setAcao(obj.getAcao() == null ? null : obj.getAcao().name());
        dto.setTipoIntegracao(obj.getTipoIntegracao() == null ? null : obj.getTipoIntegracao().name());
        dto.setTipoLog(obj.getTipoLog() == null ? null : obj.getTipoLog().name());
        // The e-commerce code passes through Long.valueOf and is narrowed with intValue, so a
        // value outside int range keeps only its low 32 bits.
        dto.setCodigoEcommerce(Long.valueOf(obj.getCodigoEcommerce()).intValue());
        dto.setData(ConversorUtil.toDate(obj.getData()));
        dto.setDetalhe(obj.getDetalhe());
        dto.setId(obj.getId());
        dto.setMensagem(obj.getMensagem());
        // With no linked branch, the branch code is null rather than a failure.
        dto.setCodFilialWinthor(obj.getFilialWinthor() == null ? null : obj.getFilialWinthor().getCodigo());
        return dto;
    }
}
