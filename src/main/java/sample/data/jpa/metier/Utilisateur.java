/*
 * JPA entity for a user with a generated id and an email, linked many-to-many to Session entities.
 * Lombok supplies the accessors and the no-argument constructor JPA needs.
 */
package sample.data.jpa.metier;

import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;
import jakarta.persistence.ManyToMany;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Entity
@Getter
@Setter
@NoArgsConstructor
public class Utilisateur implements Serializable {
    @Id
    @GeneratedValue
    private Long id;

    private String email;

    /**
     * Starts as an empty list rather than null, so sessions can be added to a new user at once.
     */
    @ManyToMany
    private List<Session> session = new ArrayList<>();
}
