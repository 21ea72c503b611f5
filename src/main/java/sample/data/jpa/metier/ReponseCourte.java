/*
 * Short-answer entity whose HTML rendering is the fixed marker "INPUT" rather than any stored
 * value.
 */
package sample.data.jpa.metier;

import jakarta.persistence.Entity;
import jakarta.persistence.PrimaryKeyJoinColumn;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Entity
@PrimaryKeyJoinColumn(name = "RC_Id")
@NoArgsConstructor
@Getter
@Setter
public class ReponseCourte extends Reponse {

    public String valHTML(){
        return "INPUT";
    }
}
