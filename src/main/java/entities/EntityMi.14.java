package entities;
import block.ModBlocks;
import block.TileEntityEmbassy;
import com.mimedex.ModSounds;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.TickingBlockEntity;
import net.minecraft.world.phys.Vec3;

public class EntityMi extends EntityPatrollus implements RangedAttackMob
{
    static class OrderDiplomacy extends Goal 
    {
        
        private List<Player> findPlayers(LivingEntity cast, double wid, double hit, boolean sky) 
        {
            return cast.f_19853_.m_6443_(Player.class, cast.m_142469_().m_82377_(wid, hit, wid), 
                    pp -> !pp.m_5833_() && !pp.m_20147_() && ((!sky) || pp.f_19853_.m_45527_(pp.m_142538_().m_6630_(15))));
        }

        @Override
        public void m_8041_() 
        {

        }
    }

    private double calculateHonor()
    {
        List<TickingBlockEntity> ents = f_19853_.f_151512_;
        TileEntityEmbassy hob = null;
        double distmax = 1000000;
        for(TickingBlockEntity bop : ents)
        {
            if(bop.m_142280_().equals("mimedex:embassy"))
            {
                double disto = m_20275_(bop.m_142689_().m_123341_(),bop.m_142689_().m_123342_(),bop.m_142689_().m_123343_());
                if(disto < distmax)
                {
                    distmax = disto;
                    hob = (TileEntityEmbassy)f_19853_.m_7702_(bop.m_142689_());
                }
            }
        }
        // With no embassy nearer than the starting bound, honor reads as 0, so only letters whose
        // cost is below 0 can pass.
        if(hob == null) return 0.0f;
        return hob.pri;
    }

    private void addHonor(double hon)
    {
        List<TickingBlockEntity> ents = f_19853_.f_151512_;
        TileEntityEmbassy kri = null;
        double distmax = 1000000;
        for(TickingBlockEntity bop : ents)
        {
            if(bop.m_142280_().equals("mimedex:embassy"))
            {
                double disto = m_20275_(bop.m_142689_().m_123341_(),bop.m_142689_().m_123342_(),bop.m_142689_().m_123343_());
                if(disto < distmax)
                {
                    distmax = disto;
                    kri = (TileEntityEmbassy)f_19853_.m_7702_(bop.m_142689_());
                }
            }
        }
        if(kri != null) kri.pri += hon;
    }

    /**
     * 1 exchange
     * 2 idle time
     * 3 truce
     * 4 exchange towards tark
     * 5 gift (adds honor)
     */
    public boolean acceptLetter(int let, BlockPos tark)
    {
        int costo=0;
        if(ObjectiveTarget==null) return false;
        // The cast at the next step relies on this block check.
        if(!f_19853_.m_8055_(ObjectiveTarget).m_60713_(ModBlocks.MI_EMBASSY.get())) return false; 
        switch(let)
        {
            case 1: costo=400; break;
            case 2: costo=5; break;
            case 3: costo=700; break;
            case 4: costo=300; break;
            case 5: costo=-500; break;    
        }
        TileEntityEmbassy emba = ((TileEntityEmbassy)f_19853_.m_7702_(ObjectiveTarget));
        // Letters 1 and 4 are refused while an exchange is pending, before any honor is charged.
        if((let==1 || let==4) && emba.exchange>0)
        {
            m_5496_(ModSounds.MI_NO.get(), 2.0f, 1.0f / (this.m_21187_().nextFloat() * 0.2f + 0.9f));
            return false; 
        }
        if(!checkLetterCost(costo)) return false;
        else 
        {
            Random r = f_19853_.m_5822_();
            // Letter 5 has no case, so a gift's only effect is the honor it adds. Unknown letters
            // cost 0 and change nothing beyond the honor check.
            switch(let)
            {
                case 1: emba.exchange=1; emba.exchangeTime=3+r.nextInt(6);  break;
                case 2: emba.idleTime=emba.idleTarget+5; break;
                case 3: emba.truceTime=350+r.nextInt(20); break;
                case 4: emba.exchange=4; emba.exchangeTime=6+r.nextInt(12); emba.exchangeTarget=tark; break;  
            }
            return true;
        }
    }

    private boolean checkLetterCost(int cost)
    {
        // Honor comes from the embassy nearest this entity, which need not be the one at
        // ObjectiveTarget.
        double hon = calculateHonor();
        if(hon > cost)
        {
            // The discount comes first and the cap second, so both can apply: honor 610 at cost
            // 400 is charged 350.
            if(hon > cost+200 && cost>200) cost-=50;
            // Charging never leaves less than 50: honor 420 at cost 400 is charged 370. A gift
            // (cost -500) is not capped here and adds 500 honor.
            if(hon < cost+50) cost = (int)(Math.round(hon) - 50);
            m_5496_(ModSounds.MI_YES.get(), 2.0f, 1.0f / (this.m_21187_().nextFloat() * 0.2f + 0.9f));
            addHonor(-cost);
            return true;
        }
        m_5496_(ModSounds.MI_NO.get(), 2.0f, 1.0f / (this.m_21187_().nextFloat() * 0.2f + 0.9f));
        return false;
    }

    public boolean m_6063_() 
    {
        
        return false;
    }

    @Override
    public void m_7023_(Vec3 p_21280_) 
    {
        super.m_7023_(p_21280_);
    }


}
